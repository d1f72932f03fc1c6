// Stand-in of the host platform.
package kd.bos.algo;

import java.util.Iterator;

public class DataSet implements AutoCloseable {

	private final Iterator<? extends Row> rows;

	public DataSet(Iterator<? extends Row> rows) {
		this.rows = rows;
	}

	public boolean hasNext() {
		return rows.hasNext();
	}

	public Row next() {
		return rows.next();
	}

	/**
	 * Empty: closing releases nothing here.
	 */
	@Override
	public void close() {
	}
}
