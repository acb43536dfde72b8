/*
 * Builds a fixed table of color values at class initialization by passing each long literal to
 * ColorConverter.fromArgb in declaration order, and exposes them through static getters that
 * return the fields. The class is abstract and all its members are static, so it is used by name
 * and holds no instance state. Every field is set by a method call rather than a constant
 * expression, so none is a compile-time constant. Readers fetch the stored value at run time, and
 * the first access to any field or getter runs every initializer. No initializer reads another
 * field of this class.
 */
package unnamed;

// Packed color values built from ARGB literals, with an accessor for each.
public abstract class ColorPalette {
   /**
    * If fromArgb throws for any literal, the whole class fails to initialize. That first access
    * gets ExceptionInInitializerError and later accesses get NoClassDefFoundError, so one bad
    * literal makes every color here unusable.
    */
   public static final long color1 = ColorConverter.fromArgb(4282670737L);
   /**
    * 4294967295L is repeated in color6, color10, color14, color31, the odd-numbered fields color37
    * to color51, color66, the even-numbered fields color72 to color86, color97, color101 and
    * color195. Each is its own field, so editing one literal leaves the others unchanged.
    */
   public static final long color2 = ColorConverter.fromArgb(4294967295L);
   /**
    * color3, color7, color11 and color15 use the same literals as color109, color113, color117 and
    * color121, so every fourth field from color3 to color15 lines up with every fourth field from
    * color109 to color121.
    */
   public static final long color3 = ColorConverter.fromArgb(4292403967L);
   public static final long color4 = ColorConverter.fromArgb(4278196801L);
   public static final long color5 = ColorConverter.fromArgb(4283915889L);
   public static final long color6 = ColorConverter.fromArgb(4294967295L);
   public static final long color7 = ColorConverter.fromArgb(4292600569L);
   public static final long color8 = ColorConverter.fromArgb(4279507756L);
   public static final long color9 = ColorConverter.fromArgb(4285617523L);
   public static final long color10 = ColorConverter.fromArgb(4294967295L);
   public static final long color11 = ColorConverter.fromArgb(4294694908L);
   public static final long color12 = ColorConverter.fromArgb(4280881965L);
   public static final long color13 = ColorConverter.fromArgb(4290386458L);
   public static final long color14 = ColorConverter.fromArgb(4294967295L);
   public static final long color15 = ColorConverter.fromArgb(4294957782L);
   public static final long color16 = ColorConverter.fromArgb(4282449922L);
   /**
    * color17 to color21 use the pattern 4294572543L, 4279900960L, 4294572543L, 4279900960L,
    * 4292993772L. color52 to color56 repeat it exactly, and color87 to color91 repeat it except
    * that color90 holds 4278190080L where color20 and color55 hold 4279900960L.
    */
   public static final long color17 = ColorConverter.fromArgb(4294572543L);
   public static final long color18 = ColorConverter.fromArgb(4279900960L);
   public static final long color19 = ColorConverter.fromArgb(4294572543L);
   public static final long color20 = ColorConverter.fromArgb(4279900960L);
   public static final long color21 = ColorConverter.fromArgb(4292993772L);
   /**
    * color22 starts a run of fourteen fields ending at color35, and color57 to color70 and color92
    * to color105 follow the same layout. color25 to color35 match color60 to color70 literal for
    * literal. color95, color96 and color99 to color105 match color25, color26 and color29 to
    * color35.
    */
   public static final long color22 = ColorConverter.fromArgb(4282664783L);
   public static final long color23 = ColorConverter.fromArgb(4285822847L);
   public static final long color24 = ColorConverter.fromArgb(4291086032L);
   public static final long color25 = ColorConverter.fromArgb(4278190080L);
   public static final long color26 = ColorConverter.fromArgb(4281282614L);
   public static final long color27 = ColorConverter.fromArgb(4293980407L);
   public static final long color28 = ColorConverter.fromArgb(4289578751L);
   public static final long color29 = ColorConverter.fromArgb(4292467168L);
   public static final long color30 = ColorConverter.fromArgb(4294572543L);
   public static final long color31 = ColorConverter.fromArgb(4294967295L);
   public static final long color32 = ColorConverter.fromArgb(4294177786L);
   public static final long color33 = ColorConverter.fromArgb(4293783028L);
   public static final long color34 = ColorConverter.fromArgb(4293453806L);
   public static final long color35 = ColorConverter.fromArgb(4293059305L);
   /**
    * From color36 to color51 the even-numbered fields each take their own literal and the
    * odd-numbered ones take 4294967295L. color71 to color86 has the same shape with odd and even
    * swapped, and color73, color77, color81 and color85 reuse the literals of color36, color40,
    * color44 and color48.
    */
   public static final long color36 = ColorConverter.fromArgb(4280762995L);
   public static final long color37 = ColorConverter.fromArgb(4294967295L);
   public static final long color38 = ColorConverter.fromArgb(4284118185L);
   public static final long color39 = ColorConverter.fromArgb(4294967295L);
   public static final long color40 = ColorConverter.fromArgb(4282073941L);
   public static final long color41 = ColorConverter.fromArgb(4294967295L);
   public static final long color42 = ColorConverter.fromArgb(4285363336L);
   public static final long color43 = ColorConverter.fromArgb(4294967295L);
   public static final long color44 = ColorConverter.fromArgb(4283710039L);
   public static final long color45 = ColorConverter.fromArgb(4294967295L);
   public static final long color46 = ColorConverter.fromArgb(4287130506L);
   public static final long color47 = ColorConverter.fromArgb(4294967295L);
   public static final long color48 = ColorConverter.fromArgb(4287365129L);
   public static final long color49 = ColorConverter.fromArgb(4294967295L);
   public static final long color50 = ColorConverter.fromArgb(4292490286L);
   public static final long color51 = ColorConverter.fromArgb(4294967295L);
   public static final long color52 = ColorConverter.fromArgb(4294572543L);
   public static final long color53 = ColorConverter.fromArgb(4279900960L);
   public static final long color54 = ColorConverter.fromArgb(4294572543L);
   public static final long color55 = ColorConverter.fromArgb(4279900960L);
   public static final long color56 = ColorConverter.fromArgb(4292993772L);
   /**
    * color57 uses the literal that color93 and color94 also use. color93 and color94 are one of
    * two adjacent pairs built from equal literals; color198 and color199 are the other.
    */
   public static final long color57 = ColorConverter.fromArgb(4282401611L);
   public static final long color58 = ColorConverter.fromArgb(4284243815L);
   public static final long color59 = ColorConverter.fromArgb(4286085763L);
   public static final long color60 = ColorConverter.fromArgb(4278190080L);
   public static final long color61 = ColorConverter.fromArgb(4281282614L);
   public static final long color62 = ColorConverter.fromArgb(4293980407L);
   public static final long color63 = ColorConverter.fromArgb(4289578751L);
   public static final long color64 = ColorConverter.fromArgb(4292467168L);
   public static final long color65 = ColorConverter.fromArgb(4294572543L);
   public static final long color66 = ColorConverter.fromArgb(4294967295L);
   public static final long color67 = ColorConverter.fromArgb(4294177786L);
   public static final long color68 = ColorConverter.fromArgb(4293783028L);
   public static final long color69 = ColorConverter.fromArgb(4293453806L);
   public static final long color70 = ColorConverter.fromArgb(4293059305L);
   /**
    * color71, color75, color79 and color83 have literals found nowhere else in the table, unlike
    * color73, color77, color81 and color85 in the same run.
    */
   public static final long color71 = ColorConverter.fromArgb(4278198350L);
   public static final long color72 = ColorConverter.fromArgb(4294967295L);
   public static final long color73 = ColorConverter.fromArgb(4280762995L);
   public static final long color74 = ColorConverter.fromArgb(4294967295L);
   public static final long color75 = ColorConverter.fromArgb(4279902771L);
   public static final long color76 = ColorConverter.fromArgb(4294967295L);
   public static final long color77 = ColorConverter.fromArgb(4282073941L);
   public static final long color78 = ColorConverter.fromArgb(4294967295L);
   public static final long color79 = ColorConverter.fromArgb(4281408052L);
   public static final long color80 = ColorConverter.fromArgb(4294967295L);
   public static final long color81 = ColorConverter.fromArgb(4283710039L);
   public static final long color82 = ColorConverter.fromArgb(4294967295L);
   public static final long color83 = ColorConverter.fromArgb(4283301890L);
   public static final long color84 = ColorConverter.fromArgb(4294967295L);
   public static final long color85 = ColorConverter.fromArgb(4287365129L);
   public static final long color86 = ColorConverter.fromArgb(4294967295L);
   public static final long color87 = ColorConverter.fromArgb(4294572543L);
   public static final long color88 = ColorConverter.fromArgb(4279900960L);
   public static final long color89 = ColorConverter.fromArgb(4294572543L);
   public static final long color90 = ColorConverter.fromArgb(4278190080L);
   public static final long color91 = ColorConverter.fromArgb(4292993772L);
   /**
    * color92 to color94 take the place of color22 to color24 and color57 to color59 at the start
    * of the third fourteen-field run. color97 and color98 also differ from color27 and color28,
    * which match color62 and color63 at the same positions.
    */
   public static final long color92 = ColorConverter.fromArgb(4280362027L);
   public static final long color93 = ColorConverter.fromArgb(4282401611L);
   public static final long color94 = ColorConverter.fromArgb(4282401611L);
   public static final long color95 = ColorConverter.fromArgb(4278190080L);
   public static final long color96 = ColorConverter.fromArgb(4281282614L);
   public static final long color97 = ColorConverter.fromArgb(4294967295L);
   public static final long color98 = ColorConverter.fromArgb(4293324031L);
   public static final long color99 = ColorConverter.fromArgb(4292467168L);
   public static final long color100 = ColorConverter.fromArgb(4294572543L);
   public static final long color101 = ColorConverter.fromArgb(4294967295L);
   public static final long color102 = ColorConverter.fromArgb(4294177786L);
   public static final long color103 = ColorConverter.fromArgb(4293783028L);
   public static final long color104 = ColorConverter.fromArgb(4293453806L);
   public static final long color105 = ColorConverter.fromArgb(4293059305L);
   public static final long color106 = ColorConverter.fromArgb(4289578751L);
   /**
    * Apart from color109, color113, color117 and color121, each literal from color107 to color121
    * occurs only once in the table.
    */
   public static final long color107 = ColorConverter.fromArgb(4279250784L);
   public static final long color108 = ColorConverter.fromArgb(4281026168L);
   public static final long color109 = ColorConverter.fromArgb(4292403967L);
   public static final long color110 = ColorConverter.fromArgb(4290758364L);
   public static final long color111 = ColorConverter.fromArgb(4280889409L);
   public static final long color112 = ColorConverter.fromArgb(4282337113L);
   public static final long color113 = ColorConverter.fromArgb(4292600569L);
   public static final long color114 = ColorConverter.fromArgb(4292787423L);
   public static final long color115 = ColorConverter.fromArgb(4282394691L);
   public static final long color116 = ColorConverter.fromArgb(4283973211L);
   public static final long color117 = ColorConverter.fromArgb(4294694908L);
   public static final long color118 = ColorConverter.fromArgb(4294948011L);
   public static final long color119 = ColorConverter.fromArgb(4285071365L);
   public static final long color120 = ColorConverter.fromArgb(4287823882L);
   public static final long color121 = ColorConverter.fromArgb(4294957782L);
   /**
    * 4279309080L and 4293059305L alternate in color122 to color125, and the same alternation
    * recurs at color157 to color159 and color192 to color194. 4293059305L also appears in color35,
    * color70, color105, color131, color166 and color201.
    */
   public static final long color122 = ColorConverter.fromArgb(4279309080L);
   public static final long color123 = ColorConverter.fromArgb(4293059305L);
   public static final long color124 = ColorConverter.fromArgb(4279309080L);
   public static final long color125 = ColorConverter.fromArgb(4293059305L);
   /**
    * color126 and color129 share 4282664783L with color22, color161 and color196, and color127
    * repeats the literal of color24.
    */
   public static final long color126 = ColorConverter.fromArgb(4282664783L);
   public static final long color127 = ColorConverter.fromArgb(4291086032L);
   public static final long color128 = ColorConverter.fromArgb(4287533209L);
   public static final long color129 = ColorConverter.fromArgb(4282664783L);
   public static final long color130 = ColorConverter.fromArgb(4278190080L);
   public static final long color131 = ColorConverter.fromArgb(4293059305L);
   public static final long color132 = ColorConverter.fromArgb(4281282614L);
   /**
    * color133 repeats the literal of color1.
    */
   public static final long color133 = ColorConverter.fromArgb(4282670737L);
   /**
    * color134 to color140 form a seven-literal sequence that color169 to color175 and color204 to
    * color210 repeat field by field. color137 in it also uses 4279900960L, the literal of color18,
    * color20, color53, color55 and color88.
    */
   public static final long color134 = ColorConverter.fromArgb(4279309080L);
   public static final long color135 = ColorConverter.fromArgb(4281809214L);
   public static final long color136 = ColorConverter.fromArgb(4278980115L);
   public static final long color137 = ColorConverter.fromArgb(4279900960L);
   public static final long color138 = ColorConverter.fromArgb(4280164133L);
   public static final long color139 = ColorConverter.fromArgb(4280822319L);
   public static final long color140 = ColorConverter.fromArgb(4281546042L);
   /**
    * color141 to color156 is four groups of three fields, each followed by one 4278190080L field.
    * color178, color182, color186 and color190 reuse the first literal of each of these four
    * groups.
    */
   public static final long color141 = ColorConverter.fromArgb(4290038783L);
   public static final long color142 = ColorConverter.fromArgb(4278195511L);
   public static final long color143 = ColorConverter.fromArgb(4286025927L);
   public static final long color144 = ColorConverter.fromArgb(4278190080L);
   public static final long color145 = ColorConverter.fromArgb(4291021537L);
   public static final long color146 = ColorConverter.fromArgb(4279113254L);
   public static final long color147 = ColorConverter.fromArgb(4287205797L);
   public static final long color148 = ColorConverter.fromArgb(4278190080L);
   public static final long color149 = ColorConverter.fromArgb(4293116131L);
   public static final long color150 = ColorConverter.fromArgb(4280487208L);
   public static final long color151 = ColorConverter.fromArgb(4289103784L);
   public static final long color152 = ColorConverter.fromArgb(4278190080L);
   public static final long color153 = ColorConverter.fromArgb(4294949553L);
   public static final long color154 = ColorConverter.fromArgb(4281794561L);
   public static final long color155 = ColorConverter.fromArgb(4294923337L);
   public static final long color156 = ColorConverter.fromArgb(4278190080L);
   public static final long color157 = ColorConverter.fromArgb(4279309080L);
   public static final long color158 = ColorConverter.fromArgb(4293059305L);
   public static final long color159 = ColorConverter.fromArgb(4279309080L);
   /**
    * color160 to color162 recur in color196 to color199 in a shifted order. color196 matches
    * color161 and color197 matches color160, while color198 and color199 both match color162.
    * color160's literal also appears in color176 and color180.
    */
   public static final long color160 = ColorConverter.fromArgb(4294703871L);
   public static final long color161 = ColorConverter.fromArgb(4282664783L);
   public static final long color162 = ColorConverter.fromArgb(4291414740L);
   public static final long color163 = ColorConverter.fromArgb(4288783020L);
   public static final long color164 = ColorConverter.fromArgb(4286677900L);
   public static final long color165 = ColorConverter.fromArgb(4278190080L);
   public static final long color166 = ColorConverter.fromArgb(4293059305L);
   public static final long color167 = ColorConverter.fromArgb(4280822319L);
   /**
    * color168 has a literal found nowhere else. It sits between color167, which matches color139,
    * color174 and color209, and the repeated run starting at color169.
    */
   public static final long color168 = ColorConverter.fromArgb(4281091961L);
   public static final long color169 = ColorConverter.fromArgb(4279309080L);
   public static final long color170 = ColorConverter.fromArgb(4281809214L);
   public static final long color171 = ColorConverter.fromArgb(4278980115L);
   public static final long color172 = ColorConverter.fromArgb(4279900960L);
   public static final long color173 = ColorConverter.fromArgb(4280164133L);
   public static final long color174 = ColorConverter.fromArgb(4280822319L);
   public static final long color175 = ColorConverter.fromArgb(4281546042L);
   public static final long color176 = ColorConverter.fromArgb(4294703871L);
   /**
    * From color177 to color191 every odd-numbered field holds 4278190080L. That literal also
    * appears in color25, color60, color90, color95, color130, color144, color148, color152,
    * color156, color165, color200 and color202.
    */
   public static final long color177 = ColorConverter.fromArgb(4278190080L);
   public static final long color178 = ColorConverter.fromArgb(4290038783L);
   public static final long color179 = ColorConverter.fromArgb(4278190080L);
   public static final long color180 = ColorConverter.fromArgb(4294703871L);
   public static final long color181 = ColorConverter.fromArgb(4278190080L);
   public static final long color182 = ColorConverter.fromArgb(4291021537L);
   public static final long color183 = ColorConverter.fromArgb(4278190080L);
   /**
    * color184 and color188 have literals that differ by one, and each occurs only in its own
    * field.
    */
   public static final long color184 = ColorConverter.fromArgb(4294965754L);
   public static final long color185 = ColorConverter.fromArgb(4278190080L);
   public static final long color186 = ColorConverter.fromArgb(4293116131L);
   public static final long color187 = ColorConverter.fromArgb(4278190080L);
   public static final long color188 = ColorConverter.fromArgb(4294965753L);
   public static final long color189 = ColorConverter.fromArgb(4278190080L);
   public static final long color190 = ColorConverter.fromArgb(4294949553L);
   public static final long color191 = ColorConverter.fromArgb(4278190080L);
   public static final long color192 = ColorConverter.fromArgb(4279309080L);
   public static final long color193 = ColorConverter.fromArgb(4293059305L);
   public static final long color194 = ColorConverter.fromArgb(4279309080L);
   /**
    * color192 to color202 use the same literals as color157 to color167 at the same offsets for
    * color192 to color194, color196, color200 and color201, and differ at the other positions.
    */
   public static final long color195 = ColorConverter.fromArgb(4294967295L);
   public static final long color196 = ColorConverter.fromArgb(4282664783L);
   public static final long color197 = ColorConverter.fromArgb(4294703871L);
   public static final long color198 = ColorConverter.fromArgb(4291414740L);
   public static final long color199 = ColorConverter.fromArgb(4291414740L);
   public static final long color200 = ColorConverter.fromArgb(4278190080L);
   public static final long color201 = ColorConverter.fromArgb(4293059305L);
   public static final long color202 = ColorConverter.fromArgb(4278190080L);
   /**
    * color203's literal occurs only in this field.
    */
   public static final long color203 = ColorConverter.fromArgb(4278593625L);
   public static final long color204 = ColorConverter.fromArgb(4279309080L);
   public static final long color205 = ColorConverter.fromArgb(4281809214L);
   public static final long color206 = ColorConverter.fromArgb(4278980115L);
   public static final long color207 = ColorConverter.fromArgb(4279900960L);
   public static final long color208 = ColorConverter.fromArgb(4280164133L);
   public static final long color209 = ColorConverter.fromArgb(4280822319L);
   public static final long color210 = ColorConverter.fromArgb(4281546042L);

   /**
    * Getters are not in numeric order, so find one by name rather than by position. Each is static
    * final, so a subclass of this abstract class cannot declare a static method with the same
    * signature. Calling a getter initializes the class just as reading the field does.
    */
   public static final long getColor168() {
      return color168;
   }

   public static final long getColor125() {
      return color125;
   }

   /**
    * color95 is one of the fields built from 4278190080L, so this getter, getColor25, getColor60
    * and getColor90 read fields initialized from one literal.
    */
   public static final long getColor95() {
      return color95;
   }

   public static final long getColor159() {
      return color159;
   }

   public static final long getColor28() {
      return color28;
   }

   public static final long getColor195() {
      return color195;
   }

   public static final long getColor60() {
      return color60;
   }

   public static final long getColor134() {
      return color134;
   }

   public static final long getColor98() {
      return color98;
   }

   public static final long getColor160() {
      return color160;
   }

   public static final long getColor112() {
      return color112;
   }

   public static final long getColor204() {
      return color204;
   }

   public static final long getColor63() {
      return color63;
   }

   public static final long getColor20() {
      return color20;
   }

   public static final long getColor182() {
      return color182;
   }

   public static final long getColor169() {
      return color169;
   }

   public static final long getColor131() {
      return color131;
   }

   public static final long getColor90() {
      return color90;
   }

   public static final long getColor147() {
      return color147;
   }

   public static final long getColor29() {
      return color29;
   }

   public static final long getColor201() {
      return color201;
   }

   public static final long getColor55() {
      return color55;
   }

   public static final long getColor7() {
      return color7;
   }

   public static final long getColor99() {
      return color99;
   }

   public static final long getColor166() {
      return color166;
   }

   public static final long getColor127() {
      return color127;
   }

   public static final long getColor77() {
      return color77;
   }

   public static final long getColor64() {
      return color64;
   }

   public static final long getColor26() {
      return color26;
   }

   public static final long getColor197() {
      return color197;
   }

   public static final long getColor42() {
      return color42;
   }

   public static final long getColor19() {
      return color19;
   }

   public static final long getColor96() {
      return color96;
   }

   public static final long getColor162() {
      return color162;
   }

   public static final long getColor110() {
      return color110;
   }

   public static final long getColor89() {
      return color89;
   }

   public static final long getColor61() {
      return color61;
   }

   public static final long getColor22() {
      return color22;
   }

   public static final long getColor180() {
      return color180;
   }

   public static final long getColor54() {
      return color54;
   }

   public static final long getColor123() {
      return color123;
   }

   public static final long getColor92() {
      return color92;
   }

   public static final long getColor145() {
      return color145;
   }

   public static final long getColor126() {
      return color126;
   }

   public static final long getColor193() {
      return color193;
   }

   public static final long getColor57() {
      return color57;
   }

   public static final long getColor5() {
      return color5;
   }

   public static final long getColor196() {
      return color196;
   }

   public static final long getColor158() {
      return color158;
   }

   public static final long getColor117() {
      return color117;
   }

   public static final long getColor75() {
      return color75;
   }

   public static final long getColor161() {
      return color161;
   }

   public static final long getColor18() {
      return color18;
   }

   public static final long getColor187() {
      return color187;
   }

   public static final long getColor40() {
      return color40;
   }

   public static final long getColor21() {
      return color21;
   }

   public static final long getColor88() {
      return color88;
   }

   public static final long getColor152() {
      return color152;
   }

   public static final long getColor135() {
      return color135;
   }

   public static final long getColor91() {
      return color91;
   }

   public static final long getColor53() {
      return color53;
   }

   public static final long getColor12() {
      return color12;
   }

   public static final long getColor205() {
      return color205;
   }

   public static final long getColor56() {
      return color56;
   }

   public static final long getColor121() {
      return color121;
   }

   public static final long getColor82() {
      return color82;
   }

   public static final long getColor170() {
      return color170;
   }

   public static final long getColor116() {
      return color116;
   }

   public static final long getColor191() {
      return color191;
   }

   public static final long getColor47() {
      return color47;
   }

   public static final long getColor30() {
      return color30;
   }

   public static final long getColor186() {
      return color186;
   }

   public static final long getColor156() {
      return color156;
   }

   public static final long getColor115() {
      return color115;
   }

   public static final long getColor100() {
      return color100;
   }

   public static final long getColor151() {
      return color151;
   }

   public static final long getColor16() {
      return color16;
   }

   public static final long getColor185() {
      return color185;
   }

   public static final long getColor65() {
      return color65;
   }

   public static final long getColor11() {
      return color11;
   }

   public static final long getColor86() {
      return color86;
   }

   public static final long getColor150() {
      return color150;
   }

   public static final long getColor138() {
      return color138;
   }

   public static final long getColor81() {
      return color81;
   }

   public static final long getColor51() {
      return color51;
   }

   public static final long getColor10() {
      return color10;
   }

   /**
    * color208 is the fifth field of the seven-literal run at color134, color169 and color204, so
    * its literal matches color138 and color173.
    */
   public static final long getColor208() {
      return color208;
   }

   public static final long getColor46() {
      return color46;
   }

   public static final long getColor119() {
      return color119;
   }

   public static final long getColor80() {
      return color80;
   }

   public static final long getColor173() {
      return color173;
   }

   public static final long getColor114() {
      return color114;
   }

   public static final long getColor189() {
      return color189;
   }

   public static final long getColor45() {
      return color45;
   }

   public static final long getColor139() {
      return color139;
   }

   public static final long getColor184() {
      return color184;
   }

   public static final long getColor154() {
      return color154;
   }

   public static final long getColor128() {
      return color128;
   }

   public static final long getColor209() {
      return color209;
   }

   public static final long getColor149() {
      return color149;
   }

   public static final long getColor14() {
      return color14;
   }

   public static final long getColor198() {
      return color198;
   }

   public static final long getColor174() {
      return color174;
   }

   public static final long getColor9() {
      return color9;
   }

   public static final long getColor122() {
      return color122;
   }

   public static final long getColor84() {
      return color84;
   }

   public static final long getColor163() {
      return color163;
   }

   public static final long getColor34() {
      return color34;
   }

   public static final long getColor79() {
      return color79;
   }

   public static final long getColor192() {
      return color192;
   }

   public static final long getColor49() {
      return color49;
   }

   public static final long getColor23() {
      return color23;
   }

   public static final long getColor104() {
      return color104;
   }

   public static final long getColor44() {
      return color44;
   }

   public static final long getColor157() {
      return color157;
   }

   public static final long getColor109() {
      return color109;
   }

   public static final long getColor93() {
      return color93;
   }

   public static final long getColor69() {
      return color69;
   }

   public static final long getColor17() {
      return color17;
   }

   public static final long getColor179() {
      return color179;
   }

   public static final long getColor58() {
      return color58;
   }

   public static final long getColor140() {
      return color140;
   }

   public static final long getColor87() {
      return color87;
   }

   public static final long getColor144() {
      return color144;
   }

   public static final long getColor129() {
      return color129;
   }

   public static final long getColor210() {
      return color210;
   }

   public static final long getColor52() {
      return color52;
   }

   public static final long getColor4() {
      return color4;
   }

   /**
    * getColor198 and getColor199 read adjacent fields initialized from the same literal as
    * color162.
    */
   public static final long getColor199() {
      return color199;
   }

   public static final long getColor175() {
      return color175;
   }

   public static final long getColor120() {
      return color120;
   }

   public static final long getColor74() {
      return color74;
   }

   public static final long getColor164() {
      return color164;
   }

   public static final long getColor35() {
      return color35;
   }

   public static final long getColor190() {
      return color190;
   }

   public static final long getColor39() {
      return color39;
   }

   public static final long getColor24() {
      return color24;
   }

   public static final long getColor105() {
      return color105;
   }

   public static final long getColor155() {
      return color155;
   }

   public static final long getColor107() {
      return color107;
   }

   public static final long getColor94() {
      return color94;
   }

   public static final long getColor70() {
      return color70;
   }

   public static final long getColor15() {
      return color15;
   }

   public static final long getColor177() {
      return color177;
   }

   public static final long getColor59() {
      return color59;
   }

   public static final long getColor33() {
      return color33;
   }

   public static final long getColor85() {
      return color85;
   }

   public static final long getColor142() {
      return color142;
   }

   public static final long getColor108() {
      return color108;
   }

   public static final long getColor103() {
      return color103;
   }

   public static final long getColor50() {
      return color50;
   }

   public static final long getColor2() {
      return color2;
   }

   public static final long getColor178() {
      return color178;
   }

   public static final long getColor68() {
      return color68;
   }

   public static final long getColor118() {
      return color118;
   }

   public static final long getColor72() {
      return color72;
   }

   public static final long getColor143() {
      return color143;
   }

   public static final long getColor137() {
      return color137;
   }

   public static final long getColor188() {
      return color188;
   }

   public static final long getColor37() {
      return color37;
   }

   public static final long getColor3() {
      return color3;
   }

   public static final long getColor207() {
      return color207;
   }

   public static final long getColor153() {
      return color153;
   }

   public static final long getColor113() {
      return color113;
   }

   public static final long getColor73() {
      return color73;
   }

   public static final long getColor172() {
      return color172;
   }

   public static final long getColor13() {
      return color13;
   }

   public static final long getColor183() {
      return color183;
   }

   public static final long getColor38() {
      return color38;
   }

   public static final long getColor32() {
      return color32;
   }

   public static final long getColor83() {
      return color83;
   }

   public static final long getColor148() {
      return color148;
   }

   public static final long getColor106() {
      return color106;
   }

   public static final long getColor102() {
      return color102;
   }

   public static final long getColor48() {
      return color48;
   }

   public static final long getColor8() {
      return color8;
   }

   public static final long getColor176() {
      return color176;
   }

   public static final long getColor67() {
      return color67;
   }

   public static final long getColor132() {
      return color132;
   }

   public static final long getColor78() {
      return color78;
   }

   public static final long getColor141() {
      return color141;
   }

   public static final long getColor136() {
      return color136;
   }

   public static final long getColor202() {
      return color202;
   }

   public static final long getColor43() {
      return color43;
   }

   /**
    * color1 and color133 share a literal, so getColor1 and getColor133 read fields built from the
    * same input.
    */
   public static final long getColor1() {
      return color1;
   }

   public static final long getColor206() {
      return color206;
   }

   public static final long getColor167() {
      return color167;
   }

   public static final long getColor111() {
      return color111;
   }

   public static final long getColor71() {
      return color71;
   }

   public static final long getColor171() {
      return color171;
   }

   public static final long getColor27() {
      return color27;
   }

   public static final long getColor181() {
      return color181;
   }

   public static final long getColor36() {
      return color36;
   }

   public static final long getColor31() {
      return color31;
   }

   public static final long getColor97() {
      return color97;
   }

   public static final long getColor146() {
      return color146;
   }

   public static final long getColor130() {
      return color130;
   }

   public static final long getColor101() {
      return color101;
   }

   public static final long getColor62() {
      return color62;
   }

   public static final long getColor6() {
      return color6;
   }

   public static final long getColor200() {
      return color200;
   }

   public static final long getColor66() {
      return color66;
   }

   public static final long getColor133() {
      return color133;
   }

   public static final long getColor76() {
      return color76;
   }

   public static final long getColor165() {
      return color165;
   }

   public static final long getColor124() {
      return color124;
   }

   public static final long getColor203() {
      return color203;
   }

   public static final long getColor41() {
      return color41;
   }

   /**
    * color25 and color60 begin the eleven fields that the first two fourteen-field runs share
    * literal for literal.
    */
   public static final long getColor25() {
      return color25;
   }

   /**
    * color194 is built from 4279309080L, the same literal as color122, color124, color134,
    * color157, color159, color169, color192 and color204.
    */
   public static final long getColor194() {
      return color194;
   }
}
