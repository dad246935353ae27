package sgcc.nds.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;

/**
 * Starts the stand-in NdsServer on a free port, loads the test tables into the MariaDB backend and
 * points nds.url at the server; each test class runs in a JVM of its own.
 */
public abstract class NdsTestSupport {
	public static final String USER = "root";
	public static final String PASSWORD = "<password>";
	public static final String BACKEND = "jdbc:mariadb://127.0.0.1:3306/";
	protected static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port. The server class is found by name in the
		// default package, and start gives back its listening socket.
		ServerSocket server = (ServerSocket) Class.forName("NdsServer").getMethod("start", int.class, String.class).invoke(null, 0, BACKEND);
		port = server.getLocalPort();
		// connect() uses this URL, and MetaDataTest swaps it while a job runs.
		System.setProperty("nds.url", url("v_test_mysql_fqh"));
		String tables = new String(Files.readAllBytes(Paths.get("autoTest/conf/test_tables.sql")), StandardCharsets.UTF_8);
		for (String database : new String[] { "v_test_mysql_fqh", "v_ll_oracle" }) {
			// Drops whole-line -- comments, then splits at a semicolon that ends a line. Both
			// databases get the same tables.
			backend(database, tables.replaceAll("(?m)^--.*$", "").split(";\\s*\n"));
		}
		Class.forName("sgcc.nds.jdbc.driver.NdsDriver");
	}

	public static String url(String database) {
		return "jdbc:nds://127.0.0.1:" + port + "/" + database + "?appname=App_test";
	}

	public static Connection connect() throws SQLException {
		return DriverManager.getConnection(System.getProperty("nds.url"), USER, PASSWORD);
	}

	/**
	 * Runs SQL on the backend directly, past the driver.
	 */
	public static void backend(String database, String... sql) throws SQLException {
		try (Connection conn = DriverManager.getConnection(BACKEND + database, USER, PASSWORD);
				Statement stmt = conn.createStatement()) {
			for (String statement : sql) {
				// Blank pieces left by the split, such as the tail after the last semicolon, are
				// not sent.
				if (!statement.trim().isEmpty()) {
					stmt.execute(statement);
				}
			}
		}
	}

	/**
	 * The first row of a query on the backend.
	 */
	public static Object[] backendRow(String database, String sql) throws SQLException {
		try (Connection conn = DriverManager.getConnection(BACKEND + database, USER, PASSWORD);
				ResultSet rs = conn.createStatement().executeQuery(sql)) {
			Object[] row = new Object[rs.getMetaData().getColumnCount()];
			// The query must return a row, because the result of next() is not checked.
			rs.next();
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getObject(i + 1);
			}
			return row;
		}
	}

	public interface Job {
		void run() throws Exception;
	}

	/**
	 * What the job prints to System.out and System.err, in one text.
	 */
	public static String output(Job job) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush, so nothing is left in the stream when the old streams come back.
		PrintStream capture = new PrintStream(buffer, true, "UTF-8");
		System.setOut(capture);
		// Both streams share one buffer, so the text keeps the order of writes across them.
		System.setErr(capture);
		try {
			job.run();
		} finally {
			// Restored even when the job throws. The captured text is then dropped with the
			// exception.
			System.setOut(out);
			System.setErr(err);
		}
		// CRLF becomes LF so the expected text can use \n on any platform.
		String text = buffer.toString("UTF-8").replace("\r\n", "\n");
		// Echoed so the output still shows in the test log.
		out.print(text);
		return text;
	}
}
