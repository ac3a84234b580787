/*
 * Retrofit interface with one paged GET that sends the last queried id as since and the page size
 * as per_page.
 */
package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.mvp.model.bean.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserService {

    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int postsPerPage);

}
