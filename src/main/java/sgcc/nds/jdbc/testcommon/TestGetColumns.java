/*
 * Loads the NDS JDBC driver class by name and connects with the URL from the nds.url system
 * property, or a built-in default when it is unset. It then prints one tab-separated, numbered
 * line for each column that the metadata reports for schema "root"; any exception is printed as a
 * stack trace.
 */
package sgcc.nds.jdbc.testcommon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;

public class TestGetColumns{
	
	public static void main(String[] args){
		
		String className = "sgcc.nds.jdbc.driver.NdsDriver";
		String url			= null;
		String usrName		= null;
		String pwd			= null;
		className = "sgcc.nds.jdbc.driver.NdsDriver";
		url		= System.getProperty("nds.url", "jdbc:nds://203.0.113.10:18600/v_ll_oracle?appname=app_ll_oracle");		
		usrName	= "root";
		pwd		= "<password>";
		
		System.out.println("url:     " + url);
		System.out.println("usrName: " + usrName);
		System.out.println("pwd:     " + pwd);
		
		Connection conn = null;

		ResultSet rs =null;
 		int  rowNumber=1;
		try{
			// Loading the driver class by name is the usual way a JDBC driver registers with
			// DriverManager, which getConnection needs in order to resolve the jdbc:nds URL.
			Class.forName(className);

			conn = DriverManager.getConnection(url, usrName, pwd);	
			
			DatabaseMetaData metaData = conn.getMetaData(); 
			
				rs = metaData.getColumns(null, "root", "%", "%");
			

			while(rs.next()){
				// In the standard getColumns layout, columns 4, 6, 7 and 17 are COLUMN_NAME,
				// TYPE_NAME, COLUMN_SIZE and ORDINAL_POSITION.
				System.out.println(rowNumber+"\t"+rs.getString(4)+"\t"+rs.getString(6)+"\t"
						+rs.getString(7)+"\t"+rs.getString(17));
				rowNumber++;
			}
			conn.close();	
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
