// Stand-in for kotlin-reflect's ProtoBuf.Class and ProtoBuf.PackageFragment
// (app.proto.ClassProto, app.proto.FragmentProto): the members read here.
package app.proto

interface ClassProto {
    val fqName: Int
}

interface FragmentProto {
    val class_List: List<ClassProto>
}
