// Stand-in for kotlin-reflect's class descriptor base under the name descriptorimpl.BaseClassDescriptor.
package descriptorimpl

interface BaseClassDescriptor : descriptors.ClassDescriptor
