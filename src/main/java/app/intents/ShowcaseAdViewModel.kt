package app.intents

import android.os.Parcel
import android.os.Parcelable
import app.showcase.ShowcaseAdItemWrapper

data class ShowcaseAdViewModel(val showcaseAdItem: ShowcaseAdItemWrapper) : Parcelable {

    /**
     * The parcel holds only the wrapped item. Reading it back relies on ShowcaseAdItemWrapper's
     * creator consuming exactly what it wrote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        showcaseAdItem.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<ShowcaseAdViewModel> {

        override fun createFromParcel(source: Parcel): ShowcaseAdViewModel {
            val item = ShowcaseAdItemWrapper.CREATOR.createFromParcel(source)
            return ShowcaseAdViewModel(item)
        }

        /**
         * Every slot starts as null until the framework fills it.
         */
        override fun newArray(size: Int) = arrayOfNulls<ShowcaseAdViewModel>(size)
    }
}
