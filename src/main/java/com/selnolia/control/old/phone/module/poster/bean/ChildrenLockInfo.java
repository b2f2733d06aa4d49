/*
 * Carries the child-protection settings: an on/off flag, the chosen certification configuration,
 * and the certification levels available for movies and, separately, for TV. Two static nested
 * beans hold the details. Each certification level is a code, its meaning and an integer order.
 * The chosen configuration is a country plus one certification/order pair for movies and one for
 * TV. Everything is plain get/set state with no validation, and unlike Aggregation the class is
 * not Serializable.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.util.List;

public class ChildrenLockInfo {

    private boolean protection;
    /**
     * No field has an initializer, so this field and both lists start as null, and protection
     * starts as false.
     */
    private CertificationConfig certification;
    private List<CertificationInfo> movieCertifications;
    private List<CertificationInfo> tvCertifications;

    public boolean isProtection() {
        return protection;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public CertificationConfig getCertification() {
        return certification;
    }

    public void setCertification(CertificationConfig certification) {
        this.certification = certification;
    }

    public List<CertificationInfo> getMovieCertifications() {
        return movieCertifications;
    }

    public void setMovieCertifications(List<CertificationInfo> movieCertifications) {
        this.movieCertifications = movieCertifications;
    }

    public List<CertificationInfo> getTvCertifications() {
        return tvCertifications;
    }

    public void setTvCertifications(List<CertificationInfo> tvCertifications) {
        this.tvCertifications = tvCertifications;
    }

    public static class CertificationInfo {
        private String certification;
        private String meaning;
        /**
         * Integer rank of the level. Nothing here sorts the lists by it, so any ordering by this
         * value is up to the caller.
         */
        private int order;

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    public static class CertificationConfig {
        private String certificationCountry;
        private String movieCertification;
        /**
         * The movie and TV selections each pair a certification string with an int order, the same
         * two facts a CertificationInfo carries. Neither selection is checked against the
         * available lists.
         */
        private int movieOrder;
        private String tvCertification;
        private int tvOrder;

        public String getCertificationCountry() {
            return certificationCountry;
        }

        public void setCertificationCountry(String certificationCountry) {
            this.certificationCountry = certificationCountry;
        }

        public String getMovieCertification() {
            return movieCertification;
        }

        public void setMovieCertification(String movieCertification) {
            this.movieCertification = movieCertification;
        }

        public int getMovieOrder() {
            return movieOrder;
        }

        public void setMovieOrder(int movieOrder) {
            this.movieOrder = movieOrder;
        }

        public String getTvCertification() {
            return tvCertification;
        }

        public void setTvCertification(String tvCertification) {
            this.tvCertification = tvCertification;
        }

        public int getTvOrder() {
            return tvOrder;
        }

        public void setTvOrder(int tvOrder) {
            this.tvOrder = tvOrder;
        }
    }
}
