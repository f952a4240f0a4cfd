/*
 * Keeps a situation by comparing MetierCommun.estDDP, run with the given nature map, to the accept
 * flag: with true only situations judged DDP pass, with false only those not judged DDP.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.Situation;

import java.util.Map;

public class FiltreJavaSituationDDP implements FiltreJavaSituation {

    private Map<String, Nature> natures;
    private boolean accept;

    public FiltreJavaSituationDDP(Map<String, Nature> natures, boolean accept) {
        this.natures = natures;
        this.accept = accept;
    }

    @Override
    public boolean accept(Situation situation) {
        return MetierCommun.estDDP(situation, natures) == accept;
    }
}
