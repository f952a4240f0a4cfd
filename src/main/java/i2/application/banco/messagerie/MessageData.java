/*
 * Holds one parsed message as passed to the CopieMessages writers: id, sender, recipients,
 * subject, body, date, smtp id and attachments. The writers cast the recipient list entries to
 * HashMap with the keys "smtp" and "nom", and the attachment entries to PJData. The getters return
 * the stored lists themselves, and no field is ever filled in by default.
 */
package i2.application.banco.messagerie;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageData
{
    /**
     * Used as the XML file name and as the message key in the database rows.
     */
    private String id;
    private String contenu;
    /**
     * Lists of HashMap entries with the keys "smtp" and "nom"; the writers call size() on them, so
     * they must be set, even if empty.
     */
    private ArrayList destinatairesCC;
    private ArrayList destinatairesTO;
    private String emetteurNom;
    private String emetteurSmtp;
    /**
     * Used as a java.util.Date; the XML writer leaves out the date element when getTime() is 0.
     */
    private Date date;
    private String sujet;
    /**
     * Holds PJData entries; like the recipient lists it must be set before a writer uses it.
     */
    private ArrayList piecesJointes;
    private String smtpId;
    
    public String getContenu()
    {
        return contenu;
    }
    
    public Date getDate() {
    	return date;
    }
    
    /**
     * Formats in the default time zone with day first and a 24-hour clock. A new formatter is made
     * on each call because SimpleDateFormat keeps state while formatting. A null date returns
     * null.
     */
    public String getDateAsString() {
    	if (date == null) return null;
    	SimpleDateFormat fd = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    	return fd.format(date);
    }
    
    public ArrayList getDestinatairesCC()
    {
        return destinatairesCC;
    }
    
    public ArrayList getDestinatairesTO()
    {
        return destinatairesTO;
    }

    public String getEmetteurNom()
    {
        return emetteurNom;
    }
    
    public String getEmetteurSmtp()
    {
        return emetteurSmtp;
    }
    
    public String getId()
    {
        return id;
    }
    
    public ArrayList getPiecesJointes()
    {
        return piecesJointes;
    }
    
    /**
     *
     * @return id renvoyé par le smtp
     */
    public String getSmtpId() {
    	return smtpId;
    }

    public String getSujet()
    {
        return sujet;
    }
    	
    public void setContenu(String contenu)
    {
        this.contenu = contenu;
    }
    
    public void setDate(Date date) {
    	this.date = date;
    }
    
    public void setDestinatairesCC(ArrayList destinatairesCC)
    {
        this.destinatairesCC = destinatairesCC;
    }

    public void setDestinatairesTO(ArrayList destinatairesTO)
    {
        this.destinatairesTO = destinatairesTO;
    }

    public void setEmetteurNom(String emetteur)
    {
        this.emetteurNom = emetteur;
    }
    
    public void setEmetteurSmtp(String emetteur)
    {
        this.emetteurSmtp = emetteur;
    }
    
    public void setId(String string)
    {
        id = string;
    }
    
    public void setPiecesJointes(ArrayList piecesJointes)
    {
        this.piecesJointes = piecesJointes;
    }
    
    public void setSmtpId(String id) {
    	smtpId = id;
    }
    
    public void setSujet(String sujet)
    {
        this.sujet = sujet;
    }
}
