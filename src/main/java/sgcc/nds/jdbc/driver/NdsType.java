/*
 * Maps java.sql.Types codes to the precision and the Java class name that column metadata reports.
 * Both methods are stateless static switches. They take one code at a time, and any code that is
 * not listed falls to a default instead of failing.
 */
package sgcc.nds.jdbc.driver;

import java.sql.Types;

/**
 * Precisions and Java classes of the JDBC types.
 */
public class NdsType {

    /**
     * Fixed-size types give their JDBC precision; the others keep prec.
     */
    public static int CPrecToJdbcPrec(int jdbcType, int prec) {
        // Numeric types give their largest digit count, e.g. INTEGER 10 for 2147483647. Date and
        // time types give the length of their text form, e.g. DATE 10 for yyyy-mm-dd. A listed
        // type ignores prec, while VARCHAR with prec 100 returns 100 unchanged.
        switch (jdbcType) {
        case Types.BIT:
        case Types.BOOLEAN:
            return 1;
        case Types.TINYINT:
            return 3;
        case Types.SMALLINT:
            return 5;
        case Types.INTEGER:
            return 10;
        case Types.BIGINT:
            return 19;
        case Types.REAL:
            return 7;
        case Types.FLOAT:
        case Types.DOUBLE:
            return 15;
        case Types.DATE:
            return 10;
        case Types.TIME:
            return 8;
        case Types.TIMESTAMP:
            return 29;
        default:
            return prec;
        }
    }

    /**
     * The class of what getObject gives for a column of the type.
     */
    public static String getClassName(int jdbcType) {
        // TINYINT and SMALLINT report Integer rather than a narrower wrapper. Binary and BLOB
        // types report "[B", the JVM name of byte[]. Any code not listed, such as ARRAY, reports
        // Object.
        switch (jdbcType) {
        case Types.BIT:
        case Types.BOOLEAN:
            return "java.lang.Boolean";
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
            return "java.lang.Integer";
        case Types.BIGINT:
            return "java.lang.Long";
        case Types.REAL:
            return "java.lang.Float";
        case Types.FLOAT:
        case Types.DOUBLE:
            return "java.lang.Double";
        case Types.NUMERIC:
        case Types.DECIMAL:
            return "java.math.BigDecimal";
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
        case Types.NCHAR:
        case Types.NVARCHAR:
        case Types.LONGNVARCHAR:
        case Types.CLOB:
        case Types.NCLOB:
            return "java.lang.String";
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
        case Types.BLOB:
            return "[B";
        case Types.DATE:
            return "java.sql.Date";
        case Types.TIME:
            return "java.sql.Time";
        case Types.TIMESTAMP:
            return "java.sql.Timestamp";
        default:
            return "java.lang.Object";
        }
    }
}
