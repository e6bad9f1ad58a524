// Stand-in for UltimateBarX (BarConfig), not the real library.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {
    private boolean fitWindow;
    private int colorRes;
    private int color;
    private boolean light;

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public int getColorRes() {
        return colorRes;
    }

    public boolean getLight() {
        return light;
    }
}
