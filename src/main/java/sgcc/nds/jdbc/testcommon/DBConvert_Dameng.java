/*
 * Supplies SQL fragments for the Dameng type: date and timestamp literals are only wrapped in
 * single quotes, so 2001-01-01 becomes '2001-01-01', and the CLOB, VARCHAR and BLOB type names
 * come back as null.
 */
package sgcc.nds.jdbc.testcommon;

public class DBConvert_Dameng extends DBConverter {
	public String toDate( String sql){
		return new StringBuilder().append("'").append(sql).append("'").toString();
	}
	public String toNumber(){
		return "number";
	}
	public String toTimestamp( String sql){
		return new StringBuilder("'").append(sql).append("'").toString();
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
