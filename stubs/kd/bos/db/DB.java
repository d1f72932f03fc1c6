// Stand-in of the host platform.
package kd.bos.db;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class DB {

	/**
	 * Matches only single-equality selects; any other SQL throws.
	 */
	private static final Pattern SELECT = Pattern.compile("select (\\w+) from (\\w+) where (\\w+) = (\\?|'([^']*)')");

	public static DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql, Object... params) {
		Matcher matcher = SELECT.matcher(sql);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("SQL not supported: " + sql);
		}
		Object value = matcher.group(5) != null ? matcher.group(5) : params[0];
		return new DataSet(QueryServiceHelper.query(matcher.group(2), matcher.group(1),
				new QFilter[] { new QFilter(matcher.group(3), QCP.equals, value) }).iterator());
	}
}
