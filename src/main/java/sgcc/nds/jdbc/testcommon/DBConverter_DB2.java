/*
 * Supplies DB2 SQL fragments: toDate gives date('2001-01-01') for 2001-01-01, toTimestamp uses
 * timestamp(...) the same way, and the CLOB, VARCHAR and BLOB type names come back as null.
 */
package sgcc.nds.jdbc.testcommon;

public class DBConverter_DB2 extends DBConverter  {
	public String toDate(String sql){
		return new StringBuilder("date('").append(sql).append("')").toString();
	}
	public String toNumber(){
		return "decimal";
	}
	public String toTimestamp(String sql){
		return new StringBuilder("timestamp('").append(sql).append("')").toString();
	}
	public String toTime(){
		return "time";
	}
	public String toBoolean(){
		return "boolean";
	}
	public String toDouble(){
		return "double";
	}
	public String toFloat(){
		return "float";
	}
	public String toClob(){
		return null;
	}
	public String toVarchar(){
		return null;
	}
	public String toBlob(){
		return null;
	}
}
