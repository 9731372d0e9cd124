// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot;

public class CSUtility {
}
