/*
 * Exposes a statement's parameter type oids as java.sql.ParameterMetaData, with the work done in
 * AbstractJdbc3ParameterMetaData.
 */
package org.postgresql.jdbc3;

import org.postgresql.core.BaseConnection;

public class Jdbc3ParameterMetaData extends AbstractJdbc3ParameterMetaData implements java.sql.ParameterMetaData{

    public Jdbc3ParameterMetaData(BaseConnection connection, int[] oids)
    {
        super(connection, oids);
    }

}
