/*
 * Forwards three metadata lookups, for tables, columns and procedures, to the NDS server by name,
 * and wraps each reply in an in-memory NdsResultSet. Each lookup goes through request, which sends
 * METADATA with the call name and its argument array over the connection's msgFiller, then builds
 * the result set from the reply's column descriptions and row list. The result set gets a null
 * statement and only the connection. getConnection and the two driver version methods answer
 * locally, and every other method throws SQLFeatureNotSupportedException.
 */
package sgcc.nds.jdbc.driver;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;

import sgcc.nds.jdbc.dbaccess.MsgFiller;

/**
 * Answers from the server's backend; each result is an NdsResultSet with no statement.
 */
public class NdsDatabaseMetaData implements DatabaseMetaData {
    /**
     * Supplies both the msgFiller that carries requests and the trace switch that decides whether
     * calls are logged.
     */
    NdsConnection connection;

    /**
     * Package-private, so instances are created only from within the driver package.
     */
    NdsDatabaseMetaData(NdsConnection connection) {
        this.connection = connection;
    }

    private void log(String info) {
        // Goes through trace, so metadata calls are logged only when the connection's logLevel is
        // 0.
        connection.trace(info);
    }

    /**
     * Asks the server for one metadata call by its name and arguments.
     */
    private ResultSet request(String call, Object... args) throws SQLException {
        // args goes as one Object[] item of the request, not spread out, so the server gets
        // {METADATA, call, args}; getTables("c", null, "T%", types) sends {METADATA, "getTables",
        // {"c", null, "T%", types}}.
        Object[] reply = connection.msgFiller.request(MsgFiller.METADATA, call, args);
        // reply[1] holds the column descriptions and reply[2] the row list; a null reply[1] gives
        // null fields, because fields returns null for null. The null first argument means the
        // result set has no owning statement.
        ResultSet rs = new NdsResultSet(null, connection, MsgFiller.fields((Object[]) reply[1]), MsgFiller.rows(reply[2]));
        // Arrays.deepToString prints nested arrays in full, so a types filter appears as, for
        // example, getTables[null, null, T%, [TABLE]]. The string is built on every call, even
        // when trace drops it.
        log(this + "." + call + Arrays.deepToString(args) + ":" + rs);
        return rs;
    }

    @Override
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types)
            throws SQLException {
        // The types filter travels as a single String[] item inside args; a null filter is sent as
        // null, and its meaning is left to the server.
        return request("getTables", catalog, schemaPattern, tableNamePattern, types);
    }

    @Override
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern,
            String columnNamePattern) throws SQLException {
        // The server reads the four values by position, as catalog, schema pattern, table pattern
        // and column pattern, so the order must not change.
        return request("getColumns", catalog, schemaPattern, tableNamePattern, columnNamePattern);
    }

    @Override
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
            throws SQLException {
        // Three values, in the JDBC order: catalog, schema pattern and procedure name pattern.
        return request("getProcedures", catalog, schemaPattern, procedureNamePattern);
    }

    @Override
    public Connection getConnection() throws SQLException {
        // Returns the connection that created this object, so closing it closes the connection
        // these result sets came from.
        return connection;
    }

    // Not needed by the programs this driver serves.
    @Override public ResultSet getAttributes(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * From here on, each method throws SQLFeatureNotSupportedException rather than returning a
     * default, so a caller probing for a feature must catch the exception instead of reading
     * false, zero or null.
     */
    @Override public boolean isReadOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * No URL is stored in this object or its connection fields, so there is nothing to report.
     */
    @Override public String getURL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean allProceduresAreCallable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean allTablesAreSelectable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getUserName() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean nullsAreSortedHigh() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean nullsAreSortedLow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean nullsAreSortedAtStart() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean nullsAreSortedAtEnd() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Product and driver names and versions are not reported; only the numeric driver version
     * below answers.
     */
    @Override public String getDatabaseProductName() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getDatabaseProductVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getDriverName() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getDriverVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Version 1.0 is fixed here and answered with no server round trip; getConnection is the only
     * other method in this file that answers without throwing.
     */
    @Override public int getDriverMajorVersion() { return 1; }
    @Override public int getDriverMinorVersion() { return 0; }
    @Override public boolean usesLocalFiles() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean usesLocalFilePerTable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsMixedCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesUpperCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesLowerCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesMixedCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getIdentifierQuoteString() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getSQLKeywords() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getNumericFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getStringFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getSystemFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getTimeDateFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getSearchStringEscape() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getExtraNameCharacters() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsAlterTableWithAddColumn() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsAlterTableWithDropColumn() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsColumnAliasing() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean nullPlusNonNullIsNull() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsConvert() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsConvert(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsTableCorrelationNames() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsDifferentTableCorrelationNames() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsExpressionsInOrderBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOrderByUnrelated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsGroupBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsGroupByUnrelated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsGroupByBeyondSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsLikeEscapeClause() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The result of execute is read from a single reply, so callers cannot use this method to
     * learn whether multiple results are supported.
     */
    @Override public boolean supportsMultipleResultSets() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsMultipleTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsNonNullableColumns() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsMinimumSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCoreSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsExtendedSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsANSI92EntryLevelSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsANSI92IntermediateSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsANSI92FullSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsIntegrityEnhancementFacility() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsFullOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsLimitedOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getSchemaTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getProcedureTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getCatalogTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isCatalogAtStart() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getCatalogSeparator() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSchemasInDataManipulation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSchemasInProcedureCalls() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSchemasInTableDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSchemasInIndexDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCatalogsInDataManipulation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCatalogsInProcedureCalls() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCatalogsInTableDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCatalogsInIndexDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsPositionedDelete() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsPositionedUpdate() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSelectForUpdate() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Throws even though prepareCall builds callable statements, so tools should not gate
     * procedure calls on this answer.
     */
    @Override public boolean supportsStoredProcedures() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSubqueriesInComparisons() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSubqueriesInExists() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSubqueriesInIns() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsSubqueriesInQuantifieds() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsCorrelatedSubqueries() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsUnion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsUnionAll() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOpenCursorsAcrossCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOpenCursorsAcrossRollback() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOpenStatementsAcrossCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsOpenStatementsAcrossRollback() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxBinaryLiteralLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxCharLiteralLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnsInGroupBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnsInIndex() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnsInOrderBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnsInSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxColumnsInTable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxConnections() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxCursorNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxIndexLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxSchemaNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxProcedureNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxCatalogNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxRowSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxStatementLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxStatements() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxTableNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxTablesInSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getMaxUserNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The connection reads its current isolation from the server, but the default level is not
     * offered here.
     */
    @Override public int getDefaultTransactionIsolation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Transaction support cannot be probed here, although commit, rollback and savepoints are sent
     * to the server by the connection.
     */
    @Override public boolean supportsTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsTransactionIsolationLevel(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsDataManipulationTransactionsOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean dataDefinitionCausesTransactionCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean dataDefinitionIgnoredInTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Of the procedure lookups, only getProcedures reaches the server; column details for
     * procedures are not forwarded.
     */
    @Override public ResultSet getProcedureColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getSchemas(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getSchemas() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getCatalogs() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getTableTypes() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getColumnPrivileges(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getTablePrivileges(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getBestRowIdentifier(String p1, String p2, String p3, int p4, boolean p5) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getVersionColumns(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Key and index lookups are not forwarded to the server; of the table lookups, only getTables
     * and getColumns are.
     */
    @Override public ResultSet getPrimaryKeys(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getImportedKeys(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getExportedKeys(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getCrossReference(String p1, String p2, String p3, String p4, String p5, String p6) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Type information is not available, so tools that map types must rely on the column
     * descriptions in result sets instead.
     */
    @Override public ResultSet getTypeInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getIndexInfo(String p1, String p2, String p3, boolean p4, boolean p5) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsResultSetType(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsResultSetConcurrency(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean ownUpdatesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean ownDeletesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean ownInsertsAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean othersUpdatesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean othersDeletesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean othersInsertsAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean updatesAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean deletesAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean insertsAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Batch support cannot be probed here and throws like the other capability checks.
     */
    @Override public boolean supportsBatchUpdates() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getUDTs(String p1, String p2, String p3, int[] p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Savepoint support is not reported here, although NdsConnection.setSavepoint() works without
     * consulting this method.
     */
    @Override public boolean supportsSavepoints() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsNamedParameters() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsMultipleOpenResults() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Whether generated keys are supported cannot be learned here.
     */
    @Override public boolean supportsGetGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getSuperTypes(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getSuperTables(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsResultSetHoldability(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getResultSetHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getDatabaseMajorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getDatabaseMinorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The JDBC version is not reported, unlike the driver version above.
     */
    @Override public int getJDBCMajorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getJDBCMinorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getSQLStateType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean locatorsUpdateCopy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsStatementPooling() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public RowIdLifetime getRowIdLifetime() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getClientInfoProperties() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getFunctions(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getFunctionColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public ResultSet getPseudoColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean generatedKeyAlwaysReturned() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * unwrap and isWrapperFor throw, so callers cannot reach NdsDatabaseMetaData through the
     * Wrapper interface.
     */
    @Override public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
