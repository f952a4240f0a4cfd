/*
 * Connection that builds its own JDBC3 statement, prepared statement, callable statement and
 * metadata objects. Each statement factory constructs its object with this connection and the
 * requested result set type, concurrency and holdability. It then copies the connection's current
 * prepare threshold into the new object, so every new statement starts with the connection's
 * setting. The type map is handed to the shared implementation in the superclass.
 */
package org.postgresql.jdbc3;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

public class Jdbc3Connection extends AbstractJdbc3Connection implements Connection
{

    public Jdbc3Connection(String host, int port, String user, String database, Properties info, String url) throws SQLException
    {
        super(host, port, user, database, info, url);
    }

    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        java.sql.Statement s = new Jdbc3Statement(this, resultSetType, resultSetConcurrency, resultSetHoldability);
        ((Jdbc3Statement) s).setPrepareThreshold(getPrepareThreshold());
        return s;
    }

    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        java.sql.PreparedStatement s = new Jdbc3PreparedStatement(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        ((Jdbc3PreparedStatement) s).setPrepareThreshold(getPrepareThreshold());
        return s;
    }

    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        java.sql.CallableStatement s = new Jdbc3CallableStatement(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        ((Jdbc3CallableStatement) s).setPrepareThreshold(getPrepareThreshold());
        return s;
    }

    public DatabaseMetaData getMetaData() throws SQLException
    {
        // The metadata object is created on the first call and kept in metadata, so later calls
        // return the same object.
        if (metadata == null)
            metadata = new Jdbc3DatabaseMetaData(this);
        return metadata;
    }

    public void setTypeMap(Map map) throws SQLException
    {
        setTypeMapImpl(map);
    }
}
