/*
 * Checks which URLs NdsDriver takes and which it refuses.
 */
package sgcc.nds.jdbc.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

public class NdsDriverTest {

	@Test
	public void urlRules() throws SQLException {
		NdsDriver driver = new NdsDriver();
		// A URL with another scheme gives null, which by the JDBC contract lets DriverManager try
		// another driver.
		assertNull(driver.connect("jdbc:mariadb://127.0.0.1:3306/v_test_mysql_fqh", new Properties()));
		// An nds URL without a port, or without a database name, is refused with SQLState 08001
		// rather than ignored.
		for (String url : new String[] { "jdbc:nds://127.0.0.1/v_test_mysql_fqh", "jdbc:nds://127.0.0.1:18600/" }) {
			try {
				driver.connect(url, new Properties());
				fail(url + " was taken");
			} catch (SQLException e) {
				assertEquals("08001", e.getSQLState());
			}
		}
	}
}
