/*
 * Bundles one patrol summary bean with three lists of detail beans. The constructor also writes
 * two counters on the summary from those lists, so the bean carries counts that match the lists
 * passed in. Later setters replace fields without recomputing those counters.
 */
package com.normetec.prismbirtbean;

import java.util.List;

public class SynthesePatrouilleBirt {

        /**
         * The summary, the intervention list and the reseau list must be non-null because size()
         * is called on them. The evenement list is only read when the reseau list is empty. The
         * summary object is shared, not copied, so the counters are written into the caller's
         * instance.
         */
        public SynthesePatrouilleBirt(SynthesePatrouilleBean synthesePatrouille,
                        List<SynthesePatrouilleReseauBean> synthesePatrouilleReseauList,
                        List<SynthesePatrouilleInterventionVHBean> synthesePatrouilleInterventionVHList,
                        List<SynthesePatrouilleEvenementBean> synthesePatrouilleEvenementList) {

                this.synthesePatrouille = synthesePatrouille;
                this.synthesePatrouilleReseauList = synthesePatrouilleReseauList;
                this.synthesePatrouilleInterventionVHList = synthesePatrouilleInterventionVHList;
                this.synthesePatrouilleEvenementList = synthesePatrouilleEvenementList;

                // For example, three intervention entries set declenchementIntervention to 3.
                synthesePatrouille.setDeclenchementIntervention(synthesePatrouilleInterventionVHList.size());
                // The reseau count takes priority. With 4 reseau entries and 7 evenement entries,
                // nbReleve is 4. With 0 reseau entries and 7 evenement entries, nbReleve is 7.
                if(synthesePatrouilleReseauList.size() > 0)
                {
                        this.synthesePatrouille.setNbReleve(synthesePatrouilleReseauList.size());
                }
                else
                {
                        this.synthesePatrouille.setNbReleve(synthesePatrouilleEvenementList.size());
                }

        }

        private SynthesePatrouilleBean synthesePatrouille;
        private List<SynthesePatrouilleReseauBean> synthesePatrouilleReseauList;
        private List<SynthesePatrouilleInterventionVHBean> synthesePatrouilleInterventionVHList;
        private List<SynthesePatrouilleEvenementBean> synthesePatrouilleEvenementList;

        public SynthesePatrouilleBean getSynthesePatrouille() {
                return synthesePatrouille;
        }

        /**
         * Replacing the summary or any list afterwards does not update declenchementIntervention
         * or nbReleve.
         */
        public void setSynthesePatrouille(SynthesePatrouilleBean synthesePatrouille) {
                this.synthesePatrouille = synthesePatrouille;
        }

        public List<SynthesePatrouilleReseauBean> getSynthesePatrouilleReseauList() {
                return synthesePatrouilleReseauList;
        }

        public void setSynthesePatrouilleReseauList(List<SynthesePatrouilleReseauBean> synthesePatrouilleReseauList) {
                this.synthesePatrouilleReseauList = synthesePatrouilleReseauList;
        }

        public List<SynthesePatrouilleInterventionVHBean> getSynthesePatrouilleInterventionVHList() {
                return synthesePatrouilleInterventionVHList;
        }

        public void setSynthesePatrouilleInterventionVHList(
                        List<SynthesePatrouilleInterventionVHBean> synthesePatrouilleInterventionVHList) {
                this.synthesePatrouilleInterventionVHList = synthesePatrouilleInterventionVHList;
        }

        public List<SynthesePatrouilleEvenementBean> getSynthesePatrouilleEvenementList() {
                return synthesePatrouilleEvenementList;
        }

        public void setSynthesePatrouilleEvenementList(
                        List<SynthesePatrouilleEvenementBean> synthesePatrouilleEvenementList) {
                this.synthesePatrouilleEvenementList = synthesePatrouilleEvenementList;
        }

        /**
         * Relies on each list's own toString for its contents.
         */
        @Override
        public String toString() {
                return "SynthesePatrouilleBirt [synthesePatrouille=" + synthesePatrouille
                                + ", synthesePatrouilleReseauList=" + synthesePatrouilleReseauList
                                + ", synthesePatrouilleInterventionVHList=" + synthesePatrouilleInterventionVHList
                                + ", synthesePatrouilleEvenementList=" + synthesePatrouilleEvenementList + "]";
        }


}
