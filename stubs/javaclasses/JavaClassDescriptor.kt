// Stand-in for kotlin-reflect's descriptor of a Java class under the name javaclasses.JavaClassDescriptor.
package javaclasses

interface JavaClassDescriptor : descriptors.ClassDescriptor
