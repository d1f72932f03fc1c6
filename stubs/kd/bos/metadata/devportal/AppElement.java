// Stand-in of the host platform.
package kd.bos.metadata.devportal;

public class AppElement {

	private final String number;

	public AppElement(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}
}
