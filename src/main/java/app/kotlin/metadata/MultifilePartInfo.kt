package app.kotlin.metadata

import classheader.AssetMap
import jvmnames.ClassId
import proto.PackageProto
import serialization.NameResolver
import app.service.ServiceHandle

/**
 * Source of a package part class; for a multifile class part it also holds the facade.
 */
class MultifilePartInfo(
    val kotlinClass: KotlinJvmBinaryClass,
    packageProto: PackageProto,
    nameResolver: NameResolver
) : ServiceHandle {
    val classId: ClassId
    /**
     * Facade class id (if any).
     */
    val facadeClassId: ClassId?
    override fun prepare() {}
    override fun toString(): String {
        return MultifilePartInfo::class.java.simpleName + ": " + classId
    }

    /**
     * classId is always set. facadeClassId is set only for a multifile class part whose facade
     * name is non-empty.
     */
    init {
        classId = ClassId.of(kotlinClass.getClassId())
        val classHeader = kotlinClass.getClassHeader()
        val isMultifilePart = classHeader.kind == AssetMap.Kind.MULTIFILE_CLASS_PART
        val facadeName = if (isMultifilePart) classHeader.facadeName else null
        // An empty facade name is treated the same as no facade.
        facadeClassId = if (facadeName != null && facadeName.length > 0) ClassId(
            facadeName
        ) else null
    }
}
