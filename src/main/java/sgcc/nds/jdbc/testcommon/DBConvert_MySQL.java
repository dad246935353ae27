/*
 * Supplies MySQL-side SQL fragments: toDate turns 2001-01-01 into
 * to_date('2001-01-01','YYYY-MM-DD'), toTimestamp wraps its argument in a to_timestamp call with a
 * fixed pattern, and the no-argument methods return column type names such as mediumtext and
 * mediumblob.
 */
package sgcc.nds.jdbc.testcommon;

public class DBConvert_MySQL extends DBConverter {
	public String toDate( String sql){
		return new StringBuilder("to_date('").append(sql).append("','YYYY-MM-DD')").toString();
	}
	public String toNumber(){
		return "int";
	}
	public String toTimestamp( String sql){
		return new StringBuilder("to_timestamp('").append(sql).append("','YYYY-MM-DD HH:MM:SS')").toString();
	}
	public String toTime(){
		return "time";
	}
	public String toBoolean(){
		return "Boolean";
	}
	public String toDouble(){
		return "Double";
	}
	public String toFloat(){
		return "Float";
	}
	public String toClob(){
		return "mediumtext";
	}
	public String toVarchar(){
		return "varchar";
	}
	public String toBlob(){
		return "mediumblob";
	}
}
