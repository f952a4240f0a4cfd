package com.normetec.prismandroid.service.scoop;

/**
 * Type du champ miseAJourLocalisationScoop de ScoopService, que rien n'affecte : les positions de
 * Scoop passent par ScoopService.onVehiclePositionUpdate.
 */
public class MiseAJourLocalisationScoop {
}
