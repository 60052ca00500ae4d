/*
 * Package-private interface that joins G0_2 and UIBlock into one type and adds no members.
 */
package com.solmevio.maps;

import com.facebook.react.fabric.interop.UIBlock;
import com.facebook.react.uimanager.G0_2;

interface MapUiBlock extends G0_2, UIBlock {}
