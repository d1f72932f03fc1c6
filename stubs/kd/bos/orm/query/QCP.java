// Stand-in of the host platform.
package kd.bos.orm.query;

public class QCP {

	public static final String equals = "=";
}
