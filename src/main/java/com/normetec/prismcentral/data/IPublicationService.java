/*
 * Declares a publication service that extends Serializable: almost every method returns a
 * ready-made string, mostly JSON, or a configuration, date or event list, and
 * rechargerConfiguration is its only method that returns nothing.
 */
package com.normetec.prismcentral.data;

import com.normetec.prismcentral.beans.DatePublication;
import com.normetec.prismcentral.beans.EvenementPublication;
import com.normetec.prismcentral.beans.Extension;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface IPublicationService extends Serializable {

    void rechargerConfiguration();

    Extension getConfiguration();

    String getConfigurationJSON();

    List<EvenementPublication> getEvenementsPubliesEnCours();

    String getEvenementsPubliesJSON();

    /**
     * The overloads add a du/au string pair and then a fauchage string to the no-argument form.
     */
    String getEvenementsPubliesJSON(String du, String au);

    String getEvenementsPubliesJSON(String du, String au, String fauchage);

    /**
     * These three export methods take a raw Map, so filter keys and values are not type-checked at
     * compile time.
     */
    String getPositionsExport(Map mapFiltres);

    String getMissionsExport(Map mapFiltres);

    String getEvenementsExport(Map mapFiltres);

    List<EvenementPublication> getEvenementsPubliesPrevisonnels();

    String getMessageAlerteJSON();

    String getMessageSyntheseJSON();

    String getCoordonneesEvenementsJSON();

    String getBarreauxXMLString(String modeGeometrie, String listeNatures);

    String getBarreauxJSON(boolean foudefoudre);

    String getDerniereDatePublicationJSON(DatePublication datePublication);

    String getDerniereDatePublicationJSON();

    Map<String, Object> getConfigurationPublication();

    Calendar getDatePublication();

    String getDerniereDatePublication();

    String getNaturesJSON();

}
