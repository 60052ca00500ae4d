/*
 * Shadow node whose R0 override runs the base step, then passes H0() and a width/height map built
 * from j1() and A() to uiImpl.R.
 */
package com.solmevio.maps;

import com.facebook.react.uimanager.N0_2;
import com.facebook.react.uimanager.S_2;

import java.util.HashMap;
import java.util.Map;

public class MapShadowNode extends S_2{

  @Override
  public void R0(N0_2 uiImpl) {
    super.R0(uiImpl);

    Map<String, Object> prop = new HashMap<>();
    prop.put("width", j1());
    prop.put("height", A());

    uiImpl.R(H0(), prop);
  }
}
