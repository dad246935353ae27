package sgcc.nds.jdbc.driver;

/**
 * One parameter's in/out type (1 = in) and SQL type.
 */
public class NdsParameter {
    private final int inOutType;
    private final int sqlType;

    /**
     * Both codes are stored as given; nothing here checks their range.
     */
    public NdsParameter(int inOutType, int sqlType) {
        this.inOutType = inOutType;
        this.sqlType = sqlType;
    }

    public int getInOutType() {
        return inOutType;
    }

    public int getSqlType() {
        return sqlType;
    }
}
