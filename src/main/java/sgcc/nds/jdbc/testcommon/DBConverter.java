/*
 * Abstracts per-database SQL: methods taking a string turn a literal into a date or timestamp
 * expression, and the others return a column type name.
 */
package sgcc.nds.jdbc.testcommon;

public abstract class DBConverter {
	public abstract String toDate(String sql);

	public abstract String toNumber();

	public abstract String toTimestamp(String sql);

	public abstract String toTime();

	public abstract String toBoolean();

	public abstract String toDouble();

	public abstract String toFloat();
	
	public abstract String toClob();
	
	public abstract String toVarchar();
	
	public abstract String toBlob();
}
