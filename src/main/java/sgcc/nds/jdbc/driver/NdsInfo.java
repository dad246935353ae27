/*
 * Holds what the server reported after describing or running a statement: column and parameter
 * descriptors, row count, the result set flag and id, the updatable flag, SQL code, returned
 * statement type and whether a description was received. The fields are plain state set and read
 * through accessors; the only derived values are the column, parameter and out-parameter counts.
 */
package sgcc.nds.jdbc.driver;

public class NdsInfo {
    private NdsField[] columnsInfo = null;
    private NdsParameter[] paramsInfo = null;
    /**
     * Starts at -1 until a count is set through setRowCount.
     */
    private long rowCount = -1;
    private boolean hasResultSet = false;
    private int rsId;
    private boolean updatable = false;//updatable or not
    private int sqlcode = 0;
    /**
     * Starts at -1 until the server reports a statement type.
     */
    private int retStmtType = -1;
    /**
     * Starts true, so a description counts as received until setGotDesc(false) is called.
     */
    private boolean gotDesc = true;

    public final void setColumnsInfo(NdsField[] columnsInfo) {
        this.columnsInfo = columnsInfo;
    }

    public final NdsField[] getColumnsInfo() {
        return this.columnsInfo;
    }

    public final void setParamsInfo(NdsParameter[] paramsInfo) {
        this.paramsInfo = paramsInfo;
    }

    public final NdsParameter[] getParamsInfo() {
        return this.paramsInfo;
    }

    /**
     * A null descriptor array counts as zero columns rather than failing.
     */
    public final int getColumnCount() {
        if (columnsInfo == null) {
            return 0;
        }
        return columnsInfo.length;
    }

    public final int getParameterCount() {
        if (paramsInfo == null) {
            return 0;
        }
        return paramsInfo.length;
    }

    /**
     * Counts parameters whose in/out type is anything other than 1; for types {1, 2, 1} the result
     * is 1. The loop is bounded by getParameterCount, so a null paramsInfo yields 0.
     */
    public final int getOutParamCount() {
        int count = 0;
        for (int i = 0; i < getParameterCount(); i++) {
            if (paramsInfo[i].getInOutType() != 1)
                count++;
        }
        return count;
    }

    public final void setRowCount(long rowCount) {
        this.rowCount = rowCount;
    }

    public final long getRowCount() {
        return this.rowCount;
    }

    public final boolean getHasResultSet() {
        return this.hasResultSet;
    }

    public final void setHasResultSet(boolean hasResultSet) {
        this.hasResultSet = hasResultSet;
    }

    public final void setSQLCode(int code) {
        this.sqlcode = code;
    }

    public final int getSQLCode() {
        return this.sqlcode;
    }

    public final boolean getUpdatable() {
        return this.updatable;
    }

    public final void setUpdatable(boolean val) {
        this.updatable = val;
    }

    public final int getRetStmtType() {
        return this.retStmtType;
    }

    public final void setRetStmtType(int stmtType) {
        this.retStmtType = stmtType;
    }

    public final void setRsId(int id) {
        this.rsId = id;
    }

    public final int getRsId() {
        return this.rsId;
    }

    public final boolean getGotDesc() {
        return this.gotDesc;
    }

    public final void setGotDesc(boolean flag) {
        this.gotDesc = flag;
    }


}
