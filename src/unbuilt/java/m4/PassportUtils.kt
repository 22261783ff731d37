package m4

import com.yandex.metrokit.scheme.alert.StationFlag

abstract class PassportUtils {
    companion object {
        // Collection helpers
        
        @JvmStatic
        fun containsNoticeClosed(collection: Collection<*>): Boolean {
            return collection.contains(StationFlag.NOTICE_CLOSED)
        }

        // Type analysis helpers
        
        @JvmStatic
        fun buildUnionType(message: String, types: Collection<Kc.x_2>): Dc.o_2 {
            val errorTypes = sb.p_2.e0(types, 10).let { capacity ->
                val errorTypeList = ArrayList<Dc.o_2>(capacity)
                for (typeRef in types) {
                    errorTypeList.add(typeRef.R())
                }
                errorTypeList
            }
            
            val typeList = j.a_2.C(errorTypes)
            // No types give the fixed Dc.n_2.b, and a single type is returned as it is. Only two
            // or more are combined and then passed through Dc.k.
            return (when (typeList.b) {
                0 -> Dc.n_2.b 
                1 -> typeList.get(0) as Dc.o_2 
                else -> Dc.a_2(message, typeList.toArray(arrayOfNulls<Dc.o_2>(0)) as Array<Dc.o_2>)
            }).let { errorType ->
                if (typeList.b <= 1) {
                    errorType
                } else {
                    Dc.k(errorType)
                }
            }
        }

    }
}
