package com.selnolia.control.phone.module.control;

import java.util.List;

/**
 * Reply of getInputAndOutputList: the inputs, the outputs, the chosen ones and the output's details.
 */
public class SourceInBean {
    private int inputIndex;
    private int outputIndex;
    private List<InputDataBean> inputData;
    private List<OutputDataBean> outputData;
    private OutputInfoBean outputInfo;

    public int getInputIndex() {
        return inputIndex;
    }

    public int getOutputIndex() {
        return outputIndex;
    }

    public List<InputDataBean> getInputData() {
        return inputData;
    }

    public List<OutputDataBean> getOutputData() {
        return outputData;
    }

    public OutputInfoBean getOutputInfo() {
        return outputInfo;
    }

    public static class InputDataBean {
        private String name;
        private String historyName;
        private String tag;
        private String icon;
        private String selecticon;
        private boolean edit;

        public String getName() {
            return name;
        }

        public String getHistoryName() {
            return historyName;
        }

        public String getTag() {
            return tag;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSelecticon() {
            return selecticon;
        }

        public void setSelecticon(String selecticon) {
            this.selecticon = selecticon;
        }

        public boolean isEdit() {
            return edit;
        }
    }

    public static class OutputDataBean {
        private String name;
        private String tag;
        private String icon;
        private String selecticon;
        private boolean enable;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSelecticon() {
            return selecticon;
        }

        public void setSelecticon(String selecticon) {
            this.selecticon = selecticon;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    public static class OutputInfoBean {
        private boolean isConnect;
        private String name;
        private String vidPid;
        private String format;
        private String sampleRate;
        private String title;
        private String setUrl;
        private List<InputListBean> infolist;

        public boolean isIsConnect() {
            return isConnect;
        }

        public String getName() {
            return name;
        }

        public String getVidPid() {
            return vidPid;
        }

        public String getFormat() {
            return format;
        }

        public String getSampleRate() {
            return sampleRate;
        }

        public String getTitle() {
            return title;
        }

        public String getSetUrl() {
            return setUrl;
        }

        public List<InputListBean> getInfolist() {
            return infolist;
        }

        public static class InputListBean {
            public InputListBean() {
            }

            public InputListBean(String title, String value) {
                this.title = title;
                this.value = value;
            }

            private String title;
            private String value;
            private String urlTitle;
            private String setUrl;
            private int option;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getUrlTitle() {
                return urlTitle;
            }

            public String getSetUrl() {
                return setUrl;
            }

            public int getOption() {
                return option;
            }
        }
    }
}
