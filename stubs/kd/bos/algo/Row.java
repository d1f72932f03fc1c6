// Stand-in of the host platform.
package kd.bos.algo;

public interface Row {

	String getString(String field);
}
