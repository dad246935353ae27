/*
 * Supplies Oracle SQL fragments: toTimestamp turns 2001-01-01 12:00:00.2 into
 * to_timestamp('2001-01-01 12:00:00.2','YYYY-MM-DD HH24:MI:SSXFF'), where XFF reads the fractional
 * seconds, and the type methods map time to date, boolean to smallint, and the floating types to
 * binary_float and binary_double.
 */
package sgcc.nds.jdbc.testcommon;

public class DBConvert_Oracle extends DBConverter {
	public String toDate( String sql){
		return new StringBuilder("to_date('").append(sql).append("','YYYY-MM-DD')").toString();
	}
	public String toNumber(){
		return "number";
	}
	public String toTimestamp( String sql){
		return new StringBuilder("to_timestamp('").append(sql).append("','YYYY-MM-DD HH24:MI:SSXFF')").toString();
	}
	public String toTime(){
		return "date";
	}
	public String toBoolean(){
		return "smallint";
	}
	public String toDouble(){
		return "binary_double";
	}
	public String toFloat(){
		return "binary_float";
	}
	public String toClob(){
		return "Clob";
	}
	public String toVarchar(){
		return "varchar2";
	}
	public String toBlob(){
		return "Blob";
	}
}
