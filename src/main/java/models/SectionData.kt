package models

/** The RenteRel landing's tutorial section (RenteRelContent case 0 hands it to sections.TutorialSection); no member of it is read. */
class SectionData
