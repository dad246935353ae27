/*
 * Supplies SQL Server fragments: date and timestamp literals are returned unchanged with no
 * quoting added, and the CLOB, VARCHAR and BLOB type names come back as null.
 */
package sgcc.nds.jdbc.testcommon;

public class DBConverter_SQLServer extends DBConverter {
	public String toDate(String sql){
		return sql;
	}
	public String toNumber(){
		return "decimal";
	}
	public String toTimestamp(String sql){
		return sql;
	}
	public String toTime(){
		return "time";
	}
	public String toBoolean(){
		return "smallint";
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
