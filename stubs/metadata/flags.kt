// Stand-ins for the kinds, modalities and visibilities of Kotlin metadata under the names
// metadata.*, in the order of the metadata format.
package metadata

enum class MemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

enum class Modality { FINAL, OPEN, ABSTRACT, SEALED }

enum class Visibility { INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL }
