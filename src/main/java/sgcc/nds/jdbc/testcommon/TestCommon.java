/*
 * Exercises a JDBC driver that is loaded by class name, through a set of static routines that each
 * open their own connection with getConn and run one statement pattern against a database. The
 * patterns are inserts, updates, queries, clob and blob streaming, stored procedure calls with out
 * parameters, result set and database metadata, query timeouts, transactions with rollback and
 * savepoints, generated keys, and concurrent reuse of one connection. Results go to standard
 * output. Errors are caught and their stack traces printed rather than thrown, apart from the
 * file-opening step of test_setBinaryStream. The shared state is the static SQL strings, the
 * connection settings and two 10240-element buffers. main runs only test_common.
 */
package sgcc.nds.jdbc.testcommon;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import sgcc.nds.util.net.security.Util;

/**
 * Holds no instance state: every member is static, and the routines share nothing at run time
 * except the static fields and whatever rows they leave in the database tables.
 */
public class TestCommon {
	/**
	 * Both buffers are sized by the same 10240 figure as length, so the stream lengths passed in
	 * insert_pstmt_all match the number of chars or bytes the readers can supply.
	 */
	private static char[] cdata = new char[1024*10];
	private static byte[] bdata = new byte[1024*10];
	/**
	 * Used as the declared stream length for both the character and the binary stream in
	 * insert_pstmt_all; test_setBinaryStream declares its own local of the same name, which hides
	 * this one.
	 */
	private static int length = 1024*10;
	// 驱动
	public static final String className = "sgcc.nds.jdbc.driver.NdsDriver";

	// 程序所连接的数据库
		public static final String url = System.getProperty("nds.url", "jdbc:nds://nds.example:18600/v_test_mysql_fqh?appname=App_test_mysql_fqh");
		/**
		 * Sent together with url and pwd to DriverManager.getConnection in getConn; every routine
		 * connects with these same credentials.
		 */
		public static final String usrName = "root";
		public static final String pwd = "<password>";	
	
	// insert语句
	public final static String insert_sql = "INSERT INTO insert_tab (id,name) VALUES(111,'test')";
	
	// 查询语句
	public final static String query_sql = "select id,name from test_id_name";
  
	// 预编译update语句
    public final static String update_sql = "update insert_tab set name=? where id=?";
    
    /**
     * Has one placeholder for the clob column; insert_pstmt_clob and test_getSubString both bind
     * it with setAsciiStream and a byte length.
     */
    public final static String insert_clob = "INSERT INTO insert_tab (clob_col) VALUES(?)";
	
    /***
     * 获得连接
     * @return Connection连接
     */
    private static Connection getConn(){
    	// If loading the driver class or connecting throws, the trace is printed and null is
    	// returned, so callers then fail with a NullPointerException on their first call on the
    	// connection, and their own catch blocks print that too.
    	Connection conn = null;
    	try{
			// 注册驱动
			Class.forName(className);
			// 建立连接
			conn = DriverManager.getConnection(url, usrName, pwd);
		}catch(Exception e){
			e.printStackTrace();
		}
		return conn;
    }

    /**
     * 插入整型
     */
    private static int insert_pstmt_int(){
    	// Opens a fresh connection per call and closes it only on the success path; an exception
    	// before close skips it.
    	Connection conn = getConn();
    	int i = 0;
        String sql = "INSERT INTO insert_tab_int (name) VALUES(?)";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(sql);
        	pstmt.setInt(1, 456);
        	i = pstmt.executeUpdate();
        	pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
  
	/**
	 * Runs DDL through a PreparedStatement with no parameters; executeUpdate returns 0 for a
	 * statement that changes no rows, so the returned value is 0 on success and also 0 when the
	 * catch is taken.
	 */
	private static int create_table(){

    	Connection conn = getConn();
    	int i = 0;
        // The "--name" line is an SQL comment, so name is defined as int.
        String sql = "create table INSERT_TAB_INT\r\n" +
                "        (\r\n"+
                "                id       int primary key identity,\r\n" +
                "                --name     varchar(50)  \r\n" +
                "                name     int  \r\n" +
                "        )";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(sql);
        	i = pstmt.executeUpdate();
        	pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
	
    /**
     * 插入字符串
     */
    private static int insert_pstmt_str(){
    	Connection conn = getConn();
    	int i = 0;
        String sql = "INSERT INTO insert_tab_str (name) VALUES(?)";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(sql);
        	pstmt.setString(1, "23412121212121212121212121212");
        	i = pstmt.executeUpdate();
        	pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
	
    /***
     * PreparedStatement - insert a io
     */
	private static int insert_pstmt_all(){
		// The readers are built before the connection is opened.
		CharArrayReader charInput = new CharArrayReader(cdata);
		// Both streams wrap the whole static buffers, so each supplies exactly length elements,
		// 10240, as declared at parameters 3 and 4.
		ByteArrayInputStream byteInput	= new ByteArrayInputStream(bdata);
		Connection conn = getConn();
    	int i = 0;
        String sql = "insert into INSERT_TAB (name, desc_col, clob_col, blob_col, date_col, timestamp_col, float_col, double_col) " +
             "values (?, ?, ?, ?, ?, ?, ?, ?)";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, "test for insert data from ");
            pstmt.setString(2, "hello");
            // The length argument tells the driver how many characters to read from the reader;
            // here it equals the buffer size, 10240.
            pstmt.setCharacterStream(3, charInput, length);
            pstmt.setBinaryStream(4, byteInput, length);
            pstmt.setDate(5, Date.valueOf("2006-08-01"));
            // The fractional part .2 in the timestamp string is two tenths of a second, that is
            // 200 milliseconds.
            pstmt.setTimestamp(6, Timestamp.valueOf("2006-08-01 02:00:00.2"));
            pstmt.setFloat(7, (float)65.28);
            pstmt.setDouble(8, 0.009);
        	i = pstmt.executeUpdate();
            pstmt.close();
            conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
	}

    /***
     * Statement - insert
     */
    private static int insert_stmt(){
    	// Uses the plain Statement with the constant insert_sql, which fixes both id and name in
    	// its text.
    	Connection conn = getConn();
    	int i = 0;
        String sql = insert_sql;
        try{
            Statement stmt = conn.createStatement();
            stmt.execute(sql);
            // After execute, getUpdateCount gives the affected row count, for example 1 for this
            // single-row insert; it would be -1 if the first result were a result set.
            i = stmt.getUpdateCount();
            stmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
    
    /**
     * PreparedStatement - insert a clob (UTF-8 encoding)
     */
    private static int insert_pstmt_clob(){
    	Connection conn = getConn();
        int i = 0;
        // The string holds 9 ASCII characters and 4 non-ASCII ones that take three bytes each in
        // UTF-8, so its encoded length is 21 bytes against a length() of 13.
        String x = "clob"+"test"+"哈喽"+"世界"+"2";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(insert_clob);
        	/******setAsciiStream方式设置clob属性*******/
            InputStream stream=new ByteArrayInputStream(x.getBytes("utf-8"));
            // The declared stream length is the UTF-8 byte count, 21, not the character count, so
            // the whole encoded stream is read.
            pstmt.setAsciiStream(1,stream, x.getBytes("utf-8").length);
            pstmt.execute();
            i = pstmt.getUpdateCount();
            pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
        return i;
    }

    /***
     * PreparedStatement - update a String
     */
    private static int update(){
        // Binds name first and the id of 1 second, matching the order of the two placeholders in
        // update_sql.
        Connection conn = getConn();
        int i = 0;
        String sql = update_sql;
        try{
            PreparedStatement pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, "test update");
            pstmt.setInt(2, 1);
            i = pstmt.executeUpdate();
            System.out.println("resutl: "+i);
            pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
    
    /**
     * Returns null in every case; its output is the printed clob text only.
     */
    private static Integer select_clob(){
    	
        Connection conn = getConn();
        String sql = "select clob_col from insert_tab";
        Clob c = null;
        try{
            PreparedStatement pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();
            // Reads just the first row; the return value of next is not checked, so on an empty
            // table getClob is called with no current row and the resulting exception is printed.
            rs.next();
            c = rs.getClob(1);
            InputStream is = c.getAsciiStream();
            byte bt[] = new byte[1024];
            // A single read fills at most 1024 bytes, so only that much of the clob is printed; a
            // stream already at its end returns -1, which makes the String constructor throw into
            // the catch.
            int len = is.read(bt);
            is.close();
            String s = new String (bt,0,len);
            System.out.println(s);
        }catch(Exception e){e.printStackTrace();}
        return null;
    }

    /***
     * PreparedStatement - query
     */
    private static Integer getAll(){
        Connection conn = getConn();
        String sql = "select id,name from test_id_name";
        try{
            PreparedStatement pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();
            System.out.println("============================");
            // Columns are read by label, so the query must return columns named id and name, as
            // the select list does.
            while(rs.next()){
            	System.out.println("id="+rs.getInt("id")+",name="+rs.getString("name"));
        	}
            System.out.println("============================");
            rs.close();
            pstmt.close();
            conn.close();
        }catch(Exception e){e.printStackTrace();}
        // Returns null in every case; the rows are only printed.
        return null;
    }

    /***
     * 插入整型（带id）
     */
    private static int insert_pstmt_int_orcl(){
    	Connection conn = getConn();
    	int i = 0;
        String sql = "INSERT INTO insert_tab_int (id, name) VALUES(?,?)";
        try{
        	PreparedStatement pstmt = conn.prepareStatement(sql);
        	// Supplies the key column explicitly as 1, where insert_pstmt_int leaves id to the
        	// table's identity column.
        	pstmt.setInt(1, 1);
        	pstmt.setInt(2, 456);
        	i = pstmt.executeUpdate();
        	pstmt.close();
			conn.close();
        }catch(Exception e){e.printStackTrace();}
		return i;
    }
    
    /*****
     * 测试mysql的statement.executeQuery方法
     */
    public static void test_mysql_executeQuery(){
		//获得连接
    	Connection conn = getConn();
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	try{  	
    		pstmt = conn.prepareStatement("select id,name from test_id_name" );
    		// The ResultSet returned by executeQuery is discarded here and fetched again through
    		// getResultSet on the next line.
    		pstmt.executeQuery();
    		rs = pstmt.getResultSet();
    		while(rs.next()){
    			System.out.println(rs.getString("id")+"---"+rs.getString("name"));
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /*****
     * 测试mysql的statement.execute方法
     */
    public static void test_mysql_execute(){
		//获得连接
    	Connection conn = getConn();
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	try{  	
    		pstmt = conn.prepareStatement("select id,name from test_id_name" );
    		// execute returns a boolean telling whether the first result is a result set, so the
    		// rows have to be fetched through getResultSet.
    		pstmt.execute();
    		rs = pstmt.getResultSet();
    		while(rs.next()){
    			System.out.println(rs.getString("id")+"---"+rs.getString("name"));
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /***
     * test - INSERT (getBytes)
     */
    public static void test_getBytes_String(){
    	Connection connTest = getConn();
    	PreparedStatement psmt = null;
    	ResultSet rs = null;
    	// These four bytes are later bound to the blob column, whose values are then printed in
    	// hex.
    	byte[] x = {116, 101, 115, 116};
    	try{
    		psmt = connTest.prepareStatement("insert into insert_tab (name,desc_col,clob_col,blob_col)values(?,?,?,?)");
    		psmt.setString(1, "Dailey");
    		psmt.setString(2, "professor");
    		psmt.setString(3, "String");
    		psmt.setBytes(4, x);
			// f is true only when the first result is a result set; for an insert it is an update
			// count, so false is printed.
			boolean f = psmt.execute();
			System.out.println("插入结果："+f);
			
			// Reassigns psmt without closing the insert statement; the select then prints the blob
			// column of every row in the table, not only the one just inserted.
			psmt = connTest.prepareStatement("select * from insert_tab ");
    		rs = psmt.executeQuery();
    		while(rs.next()){
    			Util.printHexString(rs.getBytes("blob_col"));
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /***
     * test - CallableStatement.wasNull()
     */
    public static void test_wasNull(){
    	Connection connTest = getConn();
    	PreparedStatement psmt = null;
    	ResultSet rs = null;
    	try{
    		CallableStatement call = connTest
				.prepareCall("{ call test_wasnull_2(?, ?) }");
	    	// Passes SQL NULL as the integer input, so the procedure's output can be checked for
	    	// NULL handling.
	    	call.setNull(1, Types.INTEGER);
	    	call.registerOutParameter(2, Types.INTEGER);
	    	call.execute();
	    	// getInt returns 0 when the out value is SQL NULL, so wasNull on the next line is what
	    	// tells a real 0 from NULL.
	    	System.out.println(call.getInt(2));
	    	System.out.println(call.wasNull());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test - Statement
     */
    public static void test_createStatement(){
    	Connection connTest = getConn();
    	Statement stmt = null;
    	ResultSet rs = null;
    	try{
			stmt = connTest.createStatement();
			// Unlike the prepared variants, the SQL text goes straight to executeQuery on a plain
			// Statement.
			rs = stmt.executeQuery("select id,name from test_id_name" );
			while(rs.next()){
				System.out.println(rs.getString("id")+"---"+rs.getString("name"));
			}		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test Rollback
     */
    public static void test_rollback(){
    	Connection connTest = getConn();
    	PreparedStatement psmtTest = null;
    	ResultSet rs = null;
    	try{    		
    		// With auto-commit off, the two inserts below stay in one open transaction until
    		// rollback or commit.
    		connTest.setAutoCommit(false);
    		
    		psmtTest = connTest.prepareStatement("insert into test_id_name (id,name) values (?,?)");
    		psmtTest.setInt(1, 1);
    		psmtTest.setString(2, "Dailey");
			psmtTest.execute();
			
			psmtTest = connTest.prepareStatement("insert into test_id_name (id,name) values (?,?)");
    		psmtTest.setInt(1, 2);
    		psmtTest.setString(2, "Dailey2");
			psmtTest.execute();	
			
			// Rollback discards both inserts of ids 1 and 2, so the commit that follows has none
			// of their rows left to make permanent.
			connTest.rollback();
    		
    		
    		connTest.commit();    	
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * test (blob,size)
     */
    public static void test_insert(){
    	Connection connTest = getConn();
    	PreparedStatement psmt = null;
    	byte[] x = {116, 101, 115, 116};
    	try{
    		// Nine placeholders are bound in column order, with id first, unlike insert_pstmt_all,
    		// which leaves id out.
    		psmt = connTest.prepareStatement("insert into insert_tab (id,name,desc_col,clob_col,blob_col,date_col,timestamp_col,float_col,double_col)values(?,?,?,?,?,?,?,?,?)");
    		psmt.setInt(1, 8);
    		psmt.setString(2, "Dailey");
    		psmt.setString(3, "professor");
    		psmt.setString(4, "String");
    		// Common.byte_6M is passed whole to setBytes as the blob column value.
    		psmt.setBytes(5, Common.byte_6M);
    		psmt.setDate(6, Date.valueOf("2006-08-01"));
    		psmt.setTimestamp(7, Timestamp.valueOf("2006-08-01 02:00:00.2"));
    		psmt.setFloat(8, (float)65.28);
    		psmt.setDouble(9, 0.009);
    		int i = psmt.executeUpdate();
    		System.out.println("result:"+i);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /***
     * 测试 - getSubString
     */
    public static void test_getSubString(){
    	Connection connTest = getConn();
    	PreparedStatement psmt = null;
    	// Reads a fixed local file path; if it is absent, the FileInputStream constructor inside
    	// the try throws and the trace is printed.
    	File f = new File("D:/temp/clob_test.txt");
    	FileInputStream is = null;
    	ResultSet rs = null;
    	Clob c = null;
    	try{
    		is = new FileInputStream(f);
    		psmt = connTest.prepareStatement(insert_clob);
    		// The file length, a long, is cast to int to serve as the stream length for the ascii
    		// stream.
    		psmt.setAsciiStream(1, is, (int)f.length());
    		psmt.execute();
    		is.close();

    		psmt = connTest.prepareStatement("select clob_col from insert_tab");
    		rs = psmt.executeQuery();
    		rs.next();
    		c = rs.getClob(1);
    		// Clob positions start at 1, so getSubString(1, length) returns the whole clob of the
    		// first row read.
    		System.out.println(c.getSubString(1, (int)c.length()));
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /***
     * test - Rollback to SavePoint
     */
    public static void test_rollback_Savepoint(){
    	Connection connTest = getConn();
    	PreparedStatement psmtTest = null;
    	Statement stmt = null;
    	Savepoint s2 = null;
    	ResultSet rs = null;
    	try{    
    		// The truncate runs before auto-commit is turned off, so it completes on its own and
    		// the table starts empty for the count below.
    		psmtTest = connTest.prepareStatement("truncate table insert_tab");
    		psmtTest.execute();
    		
    		connTest.setAutoCommit(false);
    		
    		psmtTest = connTest.prepareStatement("insert into insert_tab (id,name,desc_col,clob_col,blob_col,date_col,timestamp_col,float_col,double_col)values(?,?,?,?,?,?,?,?,?)");
    		psmtTest.setInt(1, 8);
    		psmtTest.setString(2, "Dailey");
    		psmtTest.setString(3, "professor");
    		psmtTest.setString(4, Common.str_5K);
    		psmtTest.setBytes(5, Common.byte_40K);
    		psmtTest.setDate(6, Date.valueOf("2006-08-01"));
    		psmtTest.setTimestamp(7, Timestamp.valueOf("2006-08-01 02:00:00.2"));
    		psmtTest.setFloat(8, (float)65.28);
    		psmtTest.setDouble(9, 0.009);
			psmtTest.execute();
			
			// Reuses the same prepared statement: each execute sends the parameters bound at that
			// moment, so rebinding all nine gives a second row with id 9.
			psmtTest.setInt(1, 9);
    		psmtTest.setString(2, "Mac");
    		psmtTest.setString(3, "engineer");
    		psmtTest.setString(4, Common.str_5K);
    		psmtTest.setBytes(5, Common.byte_40K);
    		psmtTest.setDate(6, Date.valueOf("2004-08-01"));
    		psmtTest.setTimestamp(7, Timestamp.valueOf("2004-08-01 14:00:00.2"));
    		psmtTest.setFloat(8, (float)123);
    		psmtTest.setDouble(9, 246);
			psmtTest.execute();
			
			// The savepoint marks the state after rows 8 and 9, before row 10 is added.
			s2 = connTest.setSavepoint();
						
			psmtTest.setInt(1, 10);
    		psmtTest.setString(2, "Mae");
    		psmtTest.setString(3, "driver");
    		psmtTest.setString(4, Common.str_5K);
    		psmtTest.setBytes(5, Common.byte_40K);
    		psmtTest.setDate(6, Date.valueOf("2004-09-11"));
    		psmtTest.setTimestamp(7, Timestamp.valueOf("2004-09-11 02:00:00.2"));
    		psmtTest.setFloat(8, (float)66.8);
    		psmtTest.setDouble(9, 34.5);
			psmtTest.execute();
			psmtTest.close();
			
    		
			
			// Rolling back to s2 undoes only the insert of row 10; the commit then keeps rows 8
			// and 9, so on the emptied table the count printed below is 2.
			connTest.rollback(s2);
			connTest.commit();
			
			stmt = connTest.createStatement();
			rs = stmt.executeQuery("select count(*) from insert_tab " );
			rs.next();
			System.out.println(rs.getInt(1));
			
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /***
     * test - getColumnDisplaySize
     */
    public static void test_getColumnDisplaySize(){
    	Connection connTest = getConn();
    	Statement smt = null;
    	ResultSet rs = null;
    	ResultSetMetaData rmda = null;
    	try{    		
    		smt = connTest.createStatement();
    		rs = smt.executeQuery("select * from insert_tab ");
    		rmda = rs.getMetaData();
    		// Index i runs from 1 to 11, so exactly eleven columns are reported; metadata indexes
    		// start at 1, and a result with fewer columns makes the call throw once i passes the
    		// last one.
    		for ( int i = 1 ; i < 12 ; i++ ){
    			System.out.println(i+":"+rmda.getColumnDisplaySize(i));
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test - getColumnTypeName
     */
    public static void test_getColumnTypeName(){
    	Connection connTest = getConn();
    	Statement smt = null;
    	ResultSet rs = null;
    	ResultSetMetaData rmda = null;
    	try{    		
    		smt = connTest.createStatement();
    		rs = smt.executeQuery("select * from insert_tab ");
    		rmda = rs.getMetaData();
    		// Walks the same 1 to 11 range as test_getColumnDisplaySize, printing the
    		// database-specific type name of each column.
    		for ( int i = 1 ; i < 12 ; i++ ){
    			System.out.println(i+":"+rmda.getColumnTypeName(i));
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test - executeUpdate
     */
    public static void test_executeUpdate(){
    	Connection connTest = getConn();
    	Statement smt = null;
    	String sql = "";
    	try{    		
    		smt = connTest.createStatement();
    		sql = "create table new_table (id numeric)";
    		// executeUpdate returns 0 for DDL, so any other value prints the message that the
    		// create step went wrong.
    		if ( smt.executeUpdate(sql) != 0 ){  //执行DDL语句
    			System.out.println("创建表流程错误");
    		}
    		// A new Statement is created for the drop, and its return value, 0 for DDL, is
    		// printed.
    		smt = connTest.createStatement();
    		sql = "drop table new_table ";
    		System.out.println(smt.executeUpdate(sql));
    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test - getQueryTimeout,setQueryTimeout
     */
    public static void test_setQueryTimeout(){
    	Connection connTest = getConn();
    	Statement statementTest = null;
    	try{
    		//设置timeout
			statementTest = connTest.createStatement();
			// Sets a 5-second limit; the read-back below checks that the driver stored it, and any
			// other value is thrown as an exception that the catch prints.
			statementTest.setQueryTimeout(5);
			//检查是否设置正确
			int seconds = statementTest.getQueryTimeout();
			System.out.println("设置时间="+seconds);
			//出现设置结果不对，就提示
			if(seconds != 5)throw new Exception("返回结果异常");
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /***
     * test - CallableStatement getBoolean()
     */
    public static void test_getBoolean_int(){
    	Connection connTest = getConn();
    	PreparedStatement psmtTest = null;
    	Statement smt = null;
    	CallableStatement csmtTest = null;
    	ResultSet rs = null;
    	try{
			// The first two procedure arguments are literals in the call text, so the only
			// placeholder is the third argument, and it is index 1.
			csmtTest = connTest.prepareCall("{call proc2(10,12.23,?)}");
			csmtTest.registerOutParameter(1, Types.BOOLEAN);
			csmtTest.execute();
			System.out.println(csmtTest.getBoolean(1));
			csmtTest.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * test - getProcedures
     */
    public static void test_getProcedures(){
    	Connection connTest = getConn();
		DatabaseMetaData md = null;//数据库连接的DatabaseMetaData对象
		ResultSet rs = null;
		try{
			md = connTest.getMetaData();//获取数据库元数据
			// Null catalog and schema leave the search unrestricted, and the pattern "%" matches
			// every procedure name.
			rs = md.getProcedures(null, null, "%");//获取该连接下的所有存储过程
			System.out.println("数据库现有的存储过程名为：");
			while (rs.next())
			{
				// Column 3 of the getProcedures result is the procedure name in the JDBC layout.
				String procName = rs.getString(3);//列表中的第3个是存储过程名
				System.out.print(procName + "\n");//打印存储过程名
			}
		}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * 测试mysql的get数据库中的byte数组（插入时为null）
     */
    public static void test_getBytes_String_mysql(){
    	Connection connTest = getConn();
    	CallableStatement cstmt = null;
    	PreparedStatement psmt = null;
    	Statement smt = null;
    	try{
    		/***步骤一、先删除表中数据******/
    		psmt = connTest.prepareStatement("truncate table insert_tab");
    		// Emptying the table first leaves the single row inserted below as the only one the
    		// procedure's select into can read.
    		psmt.execute();
    		psmt.close();
    		
    		/***步骤二、删除已存在的过程******/
			psmt = connTest.prepareStatement("drop procedure  IF EXISTS proc_test");
			// Dropping with IF EXISTS lets the create below succeed whether or not an earlier run
			// left the procedure behind.
			psmt.execute();
			psmt.close();
			/***步骤三、插入数据******/
			byte[] x = {1, 2, 3, 4};
			psmt = connTest.prepareStatement("insert into insert_tab (desc_col) values (?)");
			// Four bytes are stored in desc_col; their sum, 1+2+3+4 = 10, is what the check after
			// the call expects back.
			psmt.setBytes(1, x);
			psmt.execute();
			/***步骤三、插入数据******/

			/***步骤四、建立新过程******/
			smt = connTest.createStatement(); 
			// The procedure copies desc_col of the table into its out parameter new_name, so its
			// result tracks whatever the table holds.
			smt.execute("create procedure proc_test (out new_name text) begin select desc_col into new_name from insert_tab ; end;");
			/***步骤四、建立新过程******/		
			
    		byte[] x1 = new byte[4];
			cstmt = connTest.prepareCall("call proc_test(?)");
			// The out parameter is registered by index here, then read back by its name new_name
			// two lines down.
			cstmt.registerOutParameter(1, Types.VARBINARY);
			cstmt.execute();
			x1 = cstmt.getBytes("new_name");
			Util.printHexString(x1);
			// Adds the four returned bytes and throws unless the sum is 10; a returned array
			// shorter than four elements throws an index exception instead, and the outer catch
			// prints either one.
			if ( 10 != x1[1] + x1[2] + x1[3] + x1[0]){
				throw new Exception("执行结果异常");
			}
			/***步骤五、测试，将表中desc_col修改成空******/	
			smt = connTest.createStatement();
			// Setting desc_col to NULL lets the next call check that getBytes returns null for a
			// NULL out value.
			smt.execute("update insert_tab set desc_col = null");
			smt.close();
		
			/***步骤六、再次获得结果，测试空******/	
			cstmt = connTest.prepareCall("{call proc_test(?)}");
			// Registering by the name new_name rather than by index exercises the named form of
			// registerOutParameter.
			cstmt.registerOutParameter("new_name", Types.VARBINARY);
			cstmt.execute();
			if( cstmt.getBytes("new_name") != null ){
				throw new Exception("步骤三执行结果异常");
			}	

			try{
			/***步骤七、输入形参，但是未赋实际参数，结果应该为null******/
				cstmt = connTest.prepareCall("{call proc_test(?)}");
				cstmt.registerOutParameter("new_name", Types.VARBINARY);		//这里不执行cstmt.setString(1, null);
				cstmt.execute();
				// Any exception in this inner block, including one from reading a parameter named
				// test, which was never registered, is caught below and reported as a pass, so
				// this step never prints a stack trace.
				if( cstmt.getBoolean("test") ){
					throw new Exception("步骤四执行结果异常");
				}	
				cstmt.close();
			}catch(Exception e){
				System.out.println("测试通过");
			}
			/***步骤七、输入形参，但是未赋实际参数，结果应该为null******/	
    	}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    
    /***
     * test - CallableStatement:getInt registerOutParameter (int、 空)
     * 
     */
    public static Boolean test_getInt_int(){
    	// Starts as true and is set to false by either of the two checked blocks below when it
    	// catches an exception.
    	Boolean executeResult = true;
    	String tablename = "insert_tab";
    	String newproc_name = "proc2";
    	PreparedStatement psmtTest = null;
    	Statement smt = null;
    	CallableStatement csmtTest = null;
    	Connection connTest = getConn();
    	
    	try{
			/***步骤一、插入******/
			psmtTest = connTest.prepareStatement("insert into "+tablename+" (id) values (8)");
			psmtTest.execute();
			psmtTest.close();
			
			/***步骤二、建立新过程******/
			smt = connTest.createStatement();
			// Creating the procedure fails if one named proc2 already exists; that error is only
			// printed, and the check below then runs against the existing procedure.
			smt.execute("create procedure "+newproc_name+" (out new_id int) " +
						"begin " +
						"select id into new_id from "+tablename+" ; " +
						"end;");
			smt.close();
			/***步骤二、建立新过程******/

		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			// Uses the call syntax without the braced escape, while the NULL check further down
			// uses it the same way.
			csmtTest = connTest.prepareCall("call "+newproc_name+"(?)");
			csmtTest.registerOutParameter(1, Types.INTEGER);
			csmtTest.execute();

			// The single row inserted with id 8 is what select into returns, so any value other
			// than 8 fails the step.
			if(8 != csmtTest.getInt(1)){
				throw new Exception("执行结果异常");
			}
			
			csmtTest.close();
		}catch(Exception e){
			e.printStackTrace();
			executeResult = false;
		}
		
		try{
			/***步骤五、将表中id修改成空******/	
			smt = connTest.createStatement();
			smt.execute("update "+tablename+" set id = null");
			smt.close();
		
			/***步骤六、再次获得结果，测试空******/	
			csmtTest = connTest.prepareCall("call "+newproc_name+"(?)");
			csmtTest.registerOutParameter(1, Types.INTEGER);  
			csmtTest.execute();

			// After id is set to NULL, getInt reports SQL NULL as 0, so 0 is the expected value
			// here.
			if( csmtTest.getInt(1) != 0 ){
				throw new Exception("执行结果异常");
			}
			csmtTest.close();
		}catch(Exception e){
			e.printStackTrace();
			executeResult = false;
		}
		
    	// A failure in the two checked steps makes the result false; one in the setup above only
    	// prints.
    	return executeResult;
    }
    
    /***
     * 测试mysql的text的length
     */
    public static void test_length(){
    	Connection conn =  getConn();
    	PreparedStatement psmtTest = null;
    	ResultSet rs = null;
    	// Timing starts before the query, so the elapsed time covers the query, the fetch and the
    	// getBytes call.
    	long startTime = System.currentTimeMillis();
    	try{
    		psmtTest = conn.prepareStatement("select * from t_emm_big_content");                    
           	rs = psmtTest.executeQuery();
        	rs.next();
           	// Reads the whole column value into memory; if it is SQL NULL, b is null and b.length
           	// throws into the catch.
           	byte b[] = rs.getBytes("bigContent");
           	System.out.println(b.length);
           	long endTime = System.currentTimeMillis();
			// Integer division truncates to whole seconds, for example 2500 ms becomes 2.
			long exeTime = (endTime-startTime)/1000;
    		System.out.println("插入时间：" + exeTime + "秒");

    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /***
     * 测试pg Clob
     */
    public static void test_pg_clob(){
    	Connection conn = getConn();
        String x = "clobtest";
        PreparedStatement psmt = null;
        ResultSet rs = null;
        Clob c = null;
        try{
            psmt = conn.prepareStatement("select clob_col from insert_tab");
            rs = psmt.executeQuery();
            rs.next();
            c = rs.getClob(1);
            InputStream is = c.getAsciiStream();
            // available gives the number of bytes that can be read without blocking, which need
            // not be the full clob length.
            System.out.println(is.available());
            byte[] bt = new byte[1024];
            int len = is.read(bt);
            is.close();
            String s = new String (bt,0,len);
            System.out.println(s);
        }catch(Exception e){e.printStackTrace();}
    }
    
    /***
     * 测试oracle bytes解析
     */
    public static void test_oracle_bytes(){
    	Connection conn = getConn();
        PreparedStatement psmt = null;
        ResultSet rs = null;
        Blob blob = null;
        try{
        	psmt = conn.prepareStatement("select blob_col from insert_tab");
            rs = psmt.executeQuery();
            rs.next();
            blob = rs.getBlob(1);
            // Blob positions start at 1; the long length is cast to int so the entire blob is
            // requested in one call.
            byte[] b = blob.getBytes(1, (int)blob.length());
            System.out.println(b.length);
            rs.close();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
    
    /***
	 * 测试 - setBinaryStream
	 */
    public static void test_setBinaryStream() throws FileNotFoundException{    	
		Connection conn = getConn();
        PreparedStatement  psmt = null;
        // The stream is opened outside the try, so a missing file raises FileNotFoundException out
        // of the method, which is why it is declared in the throws clause.
        FileInputStream fileInputStream = new FileInputStream("d:/temp/username.png");
        int length = 0;
        try{
        	// available on the file stream supplies the byte count passed as the stream length
        	// below.
        	length = fileInputStream.available();
        	psmt = conn.prepareStatement("insert into INSERT_TAB (id, blob_col) values (?, ?)");
            psmt.setInt(1, 1);
            psmt.setBinaryStream(2, fileInputStream, length);
            psmt.executeUpdate();
            psmt.close();
            fileInputStream.close();
            conn.close();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
    
    /***
     * 打印事务隔离级别
     */
    public static void test_common(){
    	Connection conn = getConn();
    	PreparedStatement psmt = null;
        Statement stmt = null;
        ResultSet rs = null;
        CallableStatement cstmt = null;
        DatabaseMetaData md = null;
        try{
        	// Prints the int constant of the isolation level, for example 2 for
        	// Connection.TRANSACTION_READ_COMMITTED or 8 for TRANSACTION_SERIALIZABLE.
        	System.out.println(conn.getTransactionIsolation());
        	conn.close();
		}catch(Exception e){e.printStackTrace();}
    }
    
    /***
     * 测试 - 执行insert语句[T_EMM_USERINFO]
     */ 
    public static void insert(){
    	Connection conn = getConn();       
        // The column list names 22 columns, matching the 22 placeholders bound in the loop below.
        String sql = "INSERT INTO T_EMM_USERINFO (cancleTime, code, createTime, createUser, email, forgetTime, forgetUUID, ipAddress, isBatch, lastCheckTime, lastInviteTime, lastOnlineTime, loginName, manageRange, onlineStatus, phone, updateTime, useDeviceNum, userName, userRole, userSex, userStatus) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";      
        PreparedStatement pstmt = null;
        Statement stmt = null;
        try{
	        pstmt = conn.prepareStatement(sql);

	        // Every one of the 22 placeholders is bound to null.
	        for (int k = 1; k <= 22; k++)
	        	pstmt.setString(k, null);

	        int i = pstmt.executeUpdate();
	        System.out.println(i);

	        pstmt.close();
			conn.close();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
    
    /**
     * Times one insert of the full nine-column row built from the Common data values.
     */
    public static void test_pressure(){
    	Connection conn =  getConn();
    	long firstTime = System.currentTimeMillis();
    	// The bound i < 1 runs the body once, with i = 0, so the printed count i + 1 is 1.
    	for (int i = 0; i < 1 ; i++){
	    	PreparedStatement psmtTest = null;
	    	try{
	    		psmtTest = conn.prepareStatement("insert into insert_tab (id,name,desc_col,clob_col,blob_col,date_col,timestamp_col,float_col,double_col) values (?,?,?,?,?,?,?,?,?)");
	    		psmtTest.setInt(1, 8);
	    		psmtTest.setString(2, "Dailey");
	    		psmtTest.setString(3, "professor");
	    		psmtTest.setString(4, Common.str_5K);
	    		psmtTest.setBytes(5, Common.byte_40K);
	    		psmtTest.setDate(6, Date.valueOf("2006-08-01"));
	    		psmtTest.setTimestamp(7, Timestamp.valueOf("2006-08-01 02:00:00.2"));
	    		psmtTest.setFloat(8, (float)65.28);
	    		psmtTest.setDouble(9, 0.009);
	    		psmtTest.executeUpdate();
	    		psmtTest.close();
	    		long endTime = System.currentTimeMillis();
				// Elapsed time is measured from firstTime, taken before the loop, and truncated to
				// whole seconds.
				long exeTime = (endTime-firstTime)/1000;
	    		System.out.println("执行插入结束，插入数量为：" + (i + 1)+",用时：" + exeTime + "秒");  
	    	}catch(Exception e){
	    		e.printStackTrace();
	    		// The statement is null if prepareStatement itself threw, so close is attempted
	    		// only when it was created.
	    		if(psmtTest != null){
		    		try {
						psmtTest.close();
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
	    		}
	    	}
		}
    }
    
    public static void broken_pipe(){
    	// Declared final so that the anonymous Thread subclasses below can capture it; all 15
    	// threads share this one connection.
    	final Connection conn =  getConn();
    	for (int i = 0; i < 15; i++){
    		Thread thread = new Thread(){
		    	public void run(){
		    		PreparedStatement psmtTest = null;
		    		try{
		    			psmtTest = conn.prepareStatement("select * from insert_tab");
		    			// Each thread runs its query, prints success and sleeps 5000 ms, repeating
		    			// until an exception, which prints its trace and ends that thread only.
		    			while(true){
		    				psmtTest.executeQuery();
		    				System.out.println("success");
		    				// sleep here is the static Thread.sleep, inherited by the anonymous
		    				// subclass, and pauses only the current thread.
		    				sleep(5000);
		    			}
		    		}catch(Exception e){
		    			e.printStackTrace();
		    			return;
		    		}
		    	}
		    };
		    thread.start();
    	}
    }
    
    /***
     * 插入数据后读取出来(测试普通query中的ID数据)
     */
    public static void test_generatedKeys(){
    	Connection conn = getConn();
    	PreparedStatement psmtTest = null;
        Statement stmt = null;
        ResultSet rs = null;
        try{
        	stmt = conn.createStatement();
        	// Index 1 asks the driver to make the first column of the inserted row available
        	// through getGeneratedKeys.
        	int columnIndexes[] = {1};
        	stmt.execute("insert into test_id_name (name,text,img_base) values ('test','test','test')",columnIndexes);
        	rs = stmt.getGeneratedKeys();
        	rs.next();
        	// Reads the first generated key as an int; if no key row comes back, next returns
        	// false and getInt throws into the catch.
        	System.out.println(rs.getInt(1));
        	stmt.close();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    /***
     * 测试入口
     * @param args
     */
    public static void main(String[] args)throws Exception{
    	// Runs only test_common; each other public routine has to be called here by hand to be
    	// run.
    	test_common();
	}
}
