/*
 * Callable statement that passes isCallable as true down the prepared-statement chain and forwards
 * the type-mapped getObject calls to their implementations.
 */
package org.postgresql.jdbc3;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Map;

/**
 * CallableStatement implementation
 *
 */
class Jdbc3CallableStatement extends Jdbc3PreparedStatement implements CallableStatement
{
    Jdbc3CallableStatement(Jdbc3Connection c, String q, int rstType, int rstConcurrency, int rstHoldability) throws SQLException
    {
        super(c, q, true, rstType, rstConcurrency, rstHoldability);
        // Against a server older than 8.1, or over protocol version 2, adjustIndex is set to
        // outParmBeforeFunc; otherwise it is left as the superclass constructor set it.
        if (!c.haveMinimumServerVersion("8.1") || c.getProtocolVersion() == 2)
            adjustIndex = outParmBeforeFunc;
    }

    public Object getObject(int parameterIndex, Map map) throws SQLException
    {
        return getObjectImpl(parameterIndex, map);
    }

    public Object getObject(String parameterName, Map map) throws SQLException
    {
        return getObjectImpl(parameterName, map);
    }
}
