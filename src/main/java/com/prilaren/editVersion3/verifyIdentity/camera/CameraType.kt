/*
 * Tags which implementation backs a CameraSupport; CameraOld reports OLD.
 */
package com.prilaren.editVersion3.verifyIdentity.camera

enum class CameraType {
    OLD,
    NEW
}
