/*
 * Connects through the NDS JDBC driver, using the nds.url system property when it is set. It lists
 * every table and view that the metadata reports for schema "root", printing one tab-separated
 * line per row and numbering the lines from 1. Exceptions are only printed.
 */
package sgcc.nds.jdbc.testcommon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class TestGetTables{
	
	public static void main(String[] args){
		
		String className = "sgcc.nds.jdbc.driver.NdsDriver";
		String url			= null;
		String usrName		= null;
		String pwd			= null;
		className = "sgcc.nds.jdbc.driver.NdsDriver";
		url		= System.getProperty("nds.url", "jdbc:nds://203.0.113.11:18600/v_ll_oracle?appname=app_ll_oracle");
		usrName	= "root";
		pwd		= "<password>";
		
		System.out.println("url:     " + url);
		System.out.println("usrName: " + usrName);
		System.out.println("pwd:     " + pwd);
		
		Connection conn = null;
		PreparedStatement psmtTest = null;
		Statement smt	= null;
		ResultSet rs =null;
		String  num=null;
 		// Limits getTables to these two type names; per JDBC, passing null instead would return
 		// every table type the driver knows.
 		String[] types = {"TABLE", "VIEW"}; 
 		int  rowNumber=1;
		try{
			Class.forName(className);

			conn = DriverManager.getConnection(url, usrName, pwd);	
			smt = conn.createStatement();

			DatabaseMetaData metaData = conn.getMetaData();
			
				rs = metaData.getTables(null, "root", "%", types);

			while(rs.next()){
				// Columns are read by their standard JDBC labels. The printed order is catalog,
				// name, type, schema, which differs from the result set's own column order.
				System.out.println(rowNumber+"\t"+rs.getString("TABLE_CAT")+ "\t" + rs.getString("TABLE_NAME") + "\t" +
						rs.getString("TABLE_TYPE") + "\t"+  rs.getString("TABLE_SCHEM"));
				rowNumber++;
			}

			conn.close();	
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
