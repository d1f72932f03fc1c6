// Stand-in of the host platform.
package kd.bos.entity.devportal;

public class AppMenuElement {

	private final String formNumber;

	public AppMenuElement(String formNumber) {
		this.formNumber = formNumber;
	}

	public String getFormNumber() {
		return formNumber;
	}

	/**
	 * Prints only the form number.
	 */
	@Override
	public String toString() {
		return formNumber;
	}
}
