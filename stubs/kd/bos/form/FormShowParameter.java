// Stand-in of the host platform.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter {

	private final String formId;

	private final String caption;

	private final Map<String, Object> customParams = new HashMap<>();

	public FormShowParameter(String formId, String caption) {
		this.formId = formId;
		this.caption = caption;
	}

	public void setCustomParam(String key, Object value) {
		customParams.put(key, value);
	}

	/**
	 * Tests compare against this exact text.
	 */
	@Override
	public String toString() {
		return "formId=" + formId + ", caption=" + caption + ", customParams=" + customParams;
	}
}
