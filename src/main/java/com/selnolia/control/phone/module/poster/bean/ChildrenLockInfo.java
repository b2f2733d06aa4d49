/*
 * Holds a content-rating lock setup: the chosen certification settings, the available movie and TV
 * certification lists, and a flag for whether protection is on. The nested CertificationConfig
 * carries the chosen country and the selected movie and TV labels, each with its own int order.
 * CertificationInfo describes one available label with its meaning and order. Every class here is
 * plain accessors, with no validation or sorting of its own.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.util.List;

public class ChildrenLockInfo {
    /**
     * Null until set, since there is no initializer.
     */
    private CertificationConfig certification;
    /**
     * Both lists are stored by reference and returned as they are, so changes made through a
     * getter's result show up in this object.
     */
    private List<CertificationInfo> movieCertifications;
    private List<CertificationInfo> tvCertifications;
    private boolean protection;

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

    public boolean isProtection() {
        return protection;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    /**
     * Chosen settings, in which movieCertification and tvCertification each have a separate int
     * order field, so the movie and TV values can differ.
     */
    public static class CertificationConfig {
        private String certificationCountry;
        private String movieCertification;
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

    /**
     * One selectable label. The class defines no equals or hashCode, so two entries with the same
     * certification are distinct objects in collections.
     */
    public static class CertificationInfo {
        private String certification;
        private String meaning;
        /**
         * A plain int with no range check, and no code here compares it with the orders in
         * CertificationConfig.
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
}
