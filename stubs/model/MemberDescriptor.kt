// Stands in for kotlin-reflect's member descriptor under the name model.MemberDescriptor (only its type is read).
package model

interface MemberDescriptor
