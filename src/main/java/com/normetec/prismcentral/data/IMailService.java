/*
 * Declares the mail operations: notifications built from a vehicle, an event, a user with an event
 * or a map, test messages, free messages with attachments, broadcasts to a recipient list, and a
 * stop call. Every method returns void, so callers get no delivery result from these signatures.
 */
package com.normetec.prismcentral.data;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismcentral.beans.IFileAttachment;
import com.normetec.prismcentral.beans.ListeDestinataireMail;
import com.normetec.prismcentral.beans.PrismCentralUser;
import com.normetec.prismcentral.beans.VehiculeEnIntervention;

import java.io.File;
import java.util.List;

public interface IMailService {

    void vehiculeEnDiffuculte(VehiculeEnIntervention unVehicule);

    void evenement(Evenement unEvenement);

    void visaIntervention(PrismCentralUser utilisateur, Evenement evenement);

    void arriveeDomicile(PrismCentralUser utilisateur, MapDescription uneCarte);

    void testMessage(String message);

    void testMessage(String message, List<IFileAttachment> files);

    /**
     * Takes IFileAttachment objects, whereas sendMessage below takes plain java.io.File objects.
     */
    void sendMessageFileAttachment(String to, String sujet, String message, List<IFileAttachment> files);

    /**
     * Envoi d'un message par mail
     */
    void sendMessage(String to, String sujet, String message, List<File> files);

    void stopMailService();

    void diffusionVH();

    void diffusionVH(String sujetMail, String message, ListeDestinataireMail listeDestinataire);
}
