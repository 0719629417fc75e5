// Stand-in for the Tencent (QQ) open SDK's UiError, which no registry serves.
// The stand-in sign-in never fails, so none is made; the app reads nothing from it.
package com.tencent.tauth;

public class UiError {
}
