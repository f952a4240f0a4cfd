package com.normetec.prismandroid.service.saleuse;

/**
 * Constantes du service de saleuse (implementee par SaleuseService).
 */
public interface ConstantesSaleuse {

}
