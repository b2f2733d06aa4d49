package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * A scene of the scene FM.
 */
public class SceneVO implements Serializable {
    private String sceneId;
    private String sceneName;

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }
}
