/*
 * Holds one column's description, unpacked from the array the server sends, behind read-only
 * getters. Every field is final, so an instance never changes after construction.
 */
package sgcc.nds.jdbc.driver;

/**
 * One column's description as the server sent it.
 */
public class NdsField {
    private final String name;
    private final String typeName;
    /**
     * Meant to hold one of the java.sql.Types constants, taken from slot 2 of the description.
     */
    private final int jdbcSqlType;
    private final int precision;
    private final int scale;
    private final boolean nullable;
    private final String schema;
    private final String table;
    private final String catalog;

    /**
     * The server's description: name, type name, JDBC type, precision, scale, nullable, schema,
     * table and catalog, in that order.
     */
    public NdsField(Object[] description) {
        // Each slot is cast to its expected type, so the array needs at least nine entries. A
        // wrong type throws ClassCastException, and a null in slots 2 to 5 throws
        // NullPointerException on unboxing.
        this.name = (String) description[0];
        this.typeName = (String) description[1];
        this.jdbcSqlType = (Integer) description[2];
        this.precision = (Integer) description[3];
        this.scale = (Integer) description[4];
        this.nullable = (Boolean) description[5];
        this.schema = (String) description[6];
        this.table = (String) description[7];
        this.catalog = (String) description[8];
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getJdbcSqlType() {
        return jdbcSqlType;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public boolean getNullable() {
        return nullable;
    }

    public String getSchema() {
        return schema;
    }

    public String getTable() {
        return table;
    }

    public String getCatalog() {
        return catalog;
    }
}
