/*
 * Holds the lock state for children: an on/off protection flag, the selected certification
 * setting, and the available certifications for movies and for TV. Two nested classes carry the
 * selected setting and each available certification. All fields start as false, 0 or null and
 * change only through setters.
 */
package com.zalnorel.mylibrary.posterbean;

import java.util.List;

public class ChildrenLockInfo {

    /**
     * 保护锁
     */
    private boolean protection;

    /**
     * The selected certification for each kind of media; null until set.
     */
    private CertificationConfig certification;
    /**
     * Available movie certifications; no ordering is enforced here, though each entry carries its
     * own order value.
     */
    private List<CertificationInfo> movieCertifications;
    /**
     * Kept in a separate list from the movie certifications so movie and TV choices don't mix.
     */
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

    /**
     * Stores one country plus a certification string and an int order for movies, and the same
     * pair for TV; each string and its order are separate fields, and nothing here keeps them
     * consistent.
     */
    public static class CertificationConfig{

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
     * One selectable certification: a code string, its meaning text and an int order. equals isn't
     * overridden, so two entries with the same values are still different objects.
     */
    public static class CertificationInfo{
        private int order;

        private String certification;
        private String meaning;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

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
    }
}
